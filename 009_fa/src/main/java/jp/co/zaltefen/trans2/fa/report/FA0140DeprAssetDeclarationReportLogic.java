/*
 * Turns declaration records into a report book and renders it to bytes. getBook adds, per
 * declaration, a cover sheet and then its increase and decrease pages, numbers those pages and
 * totals their amounts into footers, then keeps only the sheet kinds the condition selects.
 * getTotalPageNo supplies the page count shown in each increase or decrease header.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclaration;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationBook;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationDec;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationInc;
import jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationSearchCondition;

/**
 * 減価償却資産異動申告書 帳票アプリケーションLogicクラスのロジック実装
 */
public class FA0140DeprAssetDeclarationReportLogic {

	/** 言語 **/
	protected String lang;

	/**
	 * Logicコンストラクター。
	 * @param lang 言語
	 */
	public FA0140DeprAssetDeclarationReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票取得。
	 * @param condition 検索条件
	 * @return　Byte
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDeprAssetDeclaration> declarationList, FaDeprAssetDeclarationSearchCondition condition)
		throws Exception {

		// The book returned here already holds only the chosen sheet kinds, with page numbers and
		// footer totals filled in.
		FaDeprAssetDeclarationBook book = getBook(declarationList, condition);

		FA0140DeprAssetDeclarationReport rpt = new FA0140DeprAssetDeclarationReport(lang, false);
		rpt.createDocument(book);
		return rpt.getBinary();
	}

	/**
	 * Bookを生成する
	 * @param condition 検索条件
	 * @return　Book
	 * @throws Exception
	 */
	protected FaDeprAssetDeclarationBook getBook(List<FaDeprAssetDeclaration> declarationList, FaDeprAssetDeclarationSearchCondition condition) throws Exception {

		FaDeprAssetDeclarationBook book = new FaDeprAssetDeclarationBook();
		// デフォルトは20行
		book.setMaxRowCount(20);

		// Any failure in this block, such as a missing or unparsable property, is swallowed, so
		// the image file names stay unset and the report still builds.
		try {
			// 変更日以降の年度は設定ファイルの画像を使用する
			Date changeDate = DateUtil.toYMDDate(ServerConfig.getProperty("trans.FA0140.change.date"));
			// Compares 1 January of the condition's year with the configured change date; only
			// when isSmallerThenByYMD returns false are the three image names read from
			// configuration.
			Date baseDate = DateUtil.getDate(condition.getNendo(), 1, 1);
			if (!Util.isSmallerThenByYMD(baseDate, changeDate)) {
				book.setCoverImageFilename(ServerConfig.getProperty("trans.FA0140.cover.img"));
				book.setDecImangeFilename(ServerConfig.getProperty("trans.FA0140.dec.img"));
				book.setIncImageFilename(ServerConfig.getProperty("trans.FA0140.inc.img"));
			}
		} catch (Exception e) {
			// エラーが発生しても無視
		}

		// ヘッダとデータ設定
		for (FaDeprAssetDeclaration body : declarationList) {
			// カバーシート作成
			FA0140DeprAssetDeclarationReportCover coverLogic = new FA0140DeprAssetDeclarationReportCover();
			// Each declaration gets exactly one cover header, and its nengo and nendo are reused
			// for the increase and decrease headers below.
			coverLogic.setCover(body.getCover());
			coverLogic.setDeclareMst(body.getDeclareMst());
			book.addHeader(coverLogic);

			// 増加ページ生成
			List<FaDeprAssetDeclarationInc> incList = body.getInc();
			// A null or empty increase list adds no header, so that declaration gets no increase
			// pages.
			if (incList != null && !incList.isEmpty()) {

				FA0140DeprAssetDeclarationReportIncHeader header = new FA0140DeprAssetDeclarationReportIncHeader();
				header.setNengo(coverLogic.getCover().getNengo());
				header.setNendo(coverLogic.getCover().getNendo());
				header.setDeclareMst(body.getDeclareMst());
				// The count comes from the row count alone, dividing by 20, the same figure given
				// to setMaxRowCount above.
				int totalPageCount = getTotalPageNo(incList);
				header.setTotalPageNo(totalPageCount);
				book.addHeader(header);

				for (FaDeprAssetDeclarationInc inc : incList) {

					// Adding the rows right after their header is what lets the footer loop cast
					// every detail of an increase sheet to the increase detail type.
					FA0140DeprAssetDeclarationReportIncDetail detailIncPage = new FA0140DeprAssetDeclarationReportIncDetail();
					detailIncPage.setInc(inc);
					book.addDetail(detailIncPage);
				}
			}

			// 減少ページ生成
			List<FaDeprAssetDeclarationDec> decList = body.getDec();
			// Decrease pages follow the same pattern: one header, then one detail per row.
			if (decList != null && !decList.isEmpty()) {

				FA0140DeprAssetDeclarationReportDecHeader header = new FA0140DeprAssetDeclarationReportDecHeader();
				header.setNengo(coverLogic.getCover().getNengo());
				header.setNendo(coverLogic.getCover().getNendo());
				header.setDeclareMst(body.getDeclareMst());
				int totalPageCount = getTotalPageNo(decList);
				header.setTotalPageNo(totalPageCount);
				book.addHeader(header);

				for (FaDeprAssetDeclarationDec dec : decList) {

					FA0140DeprAssetDeclarationReportDecDetail detailDecPage = new FA0140DeprAssetDeclarationReportDecDetail();
					detailDecPage.setDec(dec);
					book.addDetail(detailDecPage);
				}
			}
		}

		// 集計処理
		int pageNoCount = 0;
		// 0：形態未定、1：増加の場合、 2：減少の場合
		int incDec = 0;
		// Page numbers restart whenever the sheet kind changes: for sheets cover, inc, inc, dec,
		// cover, inc the increase pair is numbered 1 and 2, the decrease sheet 1, and the last
		// increase sheet 1 again.
		for (LedgerSheet sheet : book.getSheet()) {
			if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader) {
				// 前のページが増加でなければ、0に初期化
				if (incDec != 1) {
					pageNoCount = 0;
				}
				incDec = 1;
				pageNoCount += 1;
				FA0140DeprAssetDeclarationReportIncFooter incFooter = new FA0140DeprAssetDeclarationReportIncFooter();
				incFooter.setCurrentPageNo(pageNoCount);
				// Totals cover only this sheet's details, so each footer shows page totals; null
				// amounts are skipped, and sums start at zero.
				for (LedgerSheetDetail detail : sheet.getDetail()) {

					FA0140DeprAssetDeclarationReportIncDetail incDetail = (FA0140DeprAssetDeclarationReportIncDetail) detail;

					if (incDetail.getInc().getCost() != null) {
						incFooter.setCostSum(incFooter.getCostSum().add(incDetail.getInc().getCost()));
					}
					if (incDetail.getInc().getValueAmount() != null) {
						incFooter.setValueAmountSum(incFooter.getValueAmountSum().add(incDetail.getInc().getValueAmount()));
					}
					if (incDetail.getInc().getTaxAmount() != null) {
						incFooter.setTaxAmountSum(incFooter.getTaxAmountSum().add(incDetail.getInc().getTaxAmount()));
					}
				}
				sheet.setFooter(incFooter);
			} else if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader) {
				// 前のページが減少でなければ、0に初期化
				if (incDec != 2) {
					pageNoCount = 0;
				}
				incDec = 2;
				pageNoCount += 1;
				FA0140DeprAssetDeclarationReportDecFooter decFooter = new FA0140DeprAssetDeclarationReportDecFooter();
				decFooter.setCurrentPageNo(pageNoCount);
				for (LedgerSheetDetail detail : sheet.getDetail()) {

					FA0140DeprAssetDeclarationReportDecDetail decDetail = (FA0140DeprAssetDeclarationReportDecDetail) detail;

					// Decrease footers total only the cost.
					if (decDetail.getDec().getCost() != null) {
						decFooter.setCostSum(decFooter.getCostSum().add(decDetail.getDec().getCost()));
					}
				}
				sheet.setFooter(decFooter);
			} else {
				// Any other header, such as a cover, resets both counters.
				incDec = 0;
				pageNoCount = 0;
			}
		}

		// 出力選択の作成
		FaDeprAssetDeclarationBook bookRt = new FaDeprAssetDeclarationBook();
		// Numbering and footers are done before this filter, so leaving out one sheet kind never
		// renumbers the rest; the three flags are independent, order is kept, and with no flag set
		// the book is empty.
		for (LedgerSheet sheet : book.getSheet()) {
			if (condition.isDeclaration()) {
				if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportCover) {
					bookRt.addSheet(sheet);
				}
			}
			if (condition.isDeclarationInc()) {
				if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader) {
					bookRt.addSheet(sheet);
				}
			}
			if (condition.isDeclarationDec()) {
				if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader) {
					bookRt.addSheet(sheet);
				}
			}
		}

		return bookRt;
	}

	/**
	 * 明細から印刷するべきページ数を取得する.
	 * @param detailList 明細
	 * @return ページ数
	 */
	protected int getTotalPageNo(List detailList) {

		// A single row is one page without the division.
		if (1 == detailList.size()) {
			return 1;
		}

		// ページ数
		BigDecimal bg = new BigDecimal(detailList.size());

		// Scale 4 with ROUND_UP keeps any remainder above the whole number, and ceilingNum then
		// lifts it to the page count. Example: 20 rows gives 20/20 = 1.0000, which is 1 page. 21
		// rows gives 21/20 = 1.0500, which is 2 pages.
		bg = bg.divide(new BigDecimal(20),
		4,
		BigDecimal.ROUND_UP);

		int totalPageNo = DecimalUtil.ceilingNum(bg, 0).intValue();

		return totalPageNo;
	}

}
