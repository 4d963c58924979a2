/*
 * Builds a single worksheet of ledger data. createReport calls createSheet, which writes the
 * localized header into row 0 and then calls setSheetWidth. createReport then writes one row per
 * detail bean from row 1 down. Which columns appear depends on the FaControll flags for
 * consolidation groups, segments, asset groups and management categories 1 to 3, and on the
 * depreciation-date setting of the static config. The header, the cell writer and the width setter
 * each walk those same flags in the same order, so their column counts and positions stay aligned.
 * Money cells use the decimal places of the key or functional currency chosen in the search
 * condition.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA0160 圧縮スケジュール簿の出力クラス
 *
 */
public class FA0160AssyukuScheduleLedgerExcel extends ExcelList {

	/** configクラス */
	protected static FaConfig config;

	static {
		// S2Containerの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// FaConfigManagerの取得
		FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
		// FaConfigの取得
		config = fm.getFaConfig();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public FA0160AssyukuScheduleLedgerExcel(String lang) {
		// The language code goes to ExcelList unchanged; nothing else is stored here.
		super(lang);
	}

	/**
	 * レポート作成
	 * 
	 * @param list
	 * @param faControll
	 * @param condition
	 * @param company
	 */
	public void createReport(List<FaAssyukuScheduleLedger> list,
			FaControll faControll,
			FaAssyukuScheduleLedgerSearchCondition condition,
			Company company) {

		// シートを生成
		HSSFSheet sheet = createSheet(faControll);

		// Starts at 1 because createSheet has already put the header in row 0. The counter only
		// advances for detail beans, so skipped rows leave no gaps: for a list of detail, other
		// type, detail, the two detail beans land in rows 1 and 2.
		int row = 1;
		// レコード分処理する
		for (FaAssyukuScheduleLedger bean : list) {
			// ROW_TYPE 0 の行のみ出力する
			if (bean.getROW_TYPE() == FaAssyukuScheduleLedger.ROW_TYPE_DETAIL) {
				// A fresh row is made only for detail beans; a list with no detail beans yields a
				// sheet holding just the header.
				HSSFRow newrow = createRow(sheet, row);

				// Resets to column 0 for every row. Each cell below must appear in the same order
				// as its header in createSheet. Every optional pair that is enabled shifts all
				// later cells right by two.
				short col = 0;

				// 会計帳簿
				addCell(newrow, col++, Util.avoidNull(bean.getBOOK_NAME()));
				// 資産種類コード
				addCell(newrow, col++, Util.avoidNull(bean.getTRUE_ASSETKIND_CODE()));
				// 資産種類名
				addCell(newrow, col++, Util.avoidNull(bean.getTRUE_ASSETKIND_NAME()));
				// 経費部門コード
				addCell(newrow, col++, Util.avoidNull(bean.getTRUE_KNR_DEP_CODE()));
				// 経費部門名
				addCell(newrow, col++, Util.avoidNull(bean.getTRUE_KNR_DEP_NAME()));

				// 真正資産番号
				String trueAssetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
				// 真正資産番号枝番
				if (!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())) {
					// Joins the sub-number with a hyphen only when one exists. For example, number
					// A001 with sub-number 2 gives A001-2, and A001 with an empty sub-number stays
					// A001. A null base number with sub-number 2 gives -2.
					trueAssetNo += "-" + bean.getTRUE_ASSET_SUB_NO();
				}
				// 真正資産番号
				addCell(newrow, col++, trueAssetNo);

				// 真正資産名
				addCell(newrow, col++, Util.avoidNull(bean.getTRUE_ASSET_NAME()));

				// This flag is checked again for the second asset block below and in both
				// createSheet and setSheetWidth; every check must stay the same for the columns to
				// line up.
				if (faControll.isConsUse()) {
					// 真正連結グループコード
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_CONS_CODE()));
					// 真正連結グループ名
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_CONS_NAME()));
				}

				// Segment pair, written only when segments are enabled, placed after the
				// consolidation pair as in the header.
				if (faControll.isDetUse()) {
					// 真正セグメントコード
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_DET_CODE()));
					// 真正セグメント名
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_DET_NAME()));
				}

				// Asset-group pair; it closes the optional block for the first set of asset
				// fields.
				if (faControll.isAssetGroupUse()) {
					// 真正資産グループコード
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_ASSET_GRP_CODE()));
					// 真正資産グループ名
					addCell(newrow, col++, Util.avoidNull(bean.getTRUE_ASSET_GRP_NAME()));
				}

				// 真正償却方法
				addCell(newrow, col++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(bean.getTRUE_DEPR_METHOD()))));

				// 真正耐用年数
				if (Util.isNullOrEmpty(bean.getTRUE_ESTIMATED_LIFE())) {
					// A missing useful life still takes up its column as an empty text cell, so
					// the columns to its right are not shifted.
					addCell(newrow, col++, "");
				} else {
					// A present value is formatted with zero decimal places and placed in a
					// right-aligned cell.
					addRightCell(newrow, col++, NumberFormatUtil.formatNumber(bean.getTRUE_ESTIMATED_LIFE(), 0));
				}

				// 真正償却率
				if (Util.isNullOrEmpty(bean.getTRUE_DEPR_RATE())) {
					// As with useful life, an empty cell keeps the column position when the rate
					// is missing.
					addCell(newrow, col++, "");
				} else {
					// The rate is written as its toString text rather than as a number, so no
					// decimal rounding is applied to it.
					addCell(newrow, col++, bean.getTRUE_DEPR_RATE().toString());
				}

				// 真正取得日
				addDateCell(newrow, col++, bean.getTRUE_SYUTOKU_DATE());

				// 真正最終経過年度
				int TRUE_ASSET_TERMINATE_NENDO = bean.getTRUE_ASSET_TERMINATE_NENDO();
				// A year of 0 is treated as "no year" and shown blank instead of printing 0.
				if (TRUE_ASSET_TERMINATE_NENDO == 0) {
					addCell(newrow, col++, "");
				} else {
					// Non-zero years go through the int overload of addCell.
					addCell(newrow, col++, TRUE_ASSET_TERMINATE_NENDO);
				}

				// 資産番号
				String assetNo = Util.avoidNull(bean.getASSET_NO());
				// 資産番号枝番
				if (!Util.isNullOrEmpty(bean.getASSET_SUB_NO())) {
					// Same joining rule as the first asset number: a hyphen and the sub-number
					// only when the sub-number is non-empty.
					assetNo += "-" + bean.getASSET_SUB_NO();
				}
				// 資産番号
				addCell(newrow, col++, assetNo);

				// 資産名
				addCell(newrow, col++, Util.avoidNull(bean.getASSET_NAME()));

				// 資産区分
				addCell(newrow, col++, Util.avoidNull(getWord(FaConst.getAssetKbnChar(bean.getASSET_KBN()))));

				// 資産種類コード
				addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_CODE()));

				// 資産種類名
				addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_NAME()));

				// Second consolidation pair for the second asset block, under the same flag as the
				// first block.
				if (faControll.isConsUse()) {
					// 連結グループコード
					addCell(newrow, col++, Util.avoidNull(bean.getCONS_CODE()));
					// 連結グループ名
					addCell(newrow, col++, Util.avoidNull(bean.getCONS_NAME()));
				}

				// Segment pair for the second block, same order as the header.
				if (faControll.isDetUse()) {
					// セグメントコード
					addCell(newrow, col++, Util.avoidNull(bean.getDET_CODE()));
					// セグメント名
					addCell(newrow, col++, Util.avoidNull(bean.getDET_NAME()));
				}

				// Asset-group pair for the second block.
				if (faControll.isAssetGroupUse()) {
					// 資産グループコード
					addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_CODE()));
					// 資産グループ名
					addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_NAME()));
				}

				// The three management-category pairs exist only in this second block; the header
				// labels them with names taken from faControll.
				if (faControll.isKnrKbn1Use()) {
					// 管理区分1コード
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_1()));
					// 管理区分1名
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_1()));
				}

				// Category 2 pair, written only when its flag is on.
				if (faControll.isKnrKbn2Use()) {
					// 管理区分2コード
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_2()));
					// 管理区分2名
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_2()));
				}

				// Category 3 pair, the last of the optional columns before the fixed free items.
				if (faControll.isKnrKbn3Use()) {
					// 管理区分3コード
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_3()));
					// 管理区分3名
					addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_3()));
				}

				// 任意項目1～4
				addCell(newrow, col++, Util.avoidNull(bean.getITEM_1()));
				// The four free items are always written, as empty strings when null, so their
				// columns are fixed.
				addCell(newrow, col++, Util.avoidNull(bean.getITEM_2()));
				addCell(newrow, col++, Util.avoidNull(bean.getITEM_3()));
				// Item 4 ends the free-item columns.
				addCell(newrow, col++, Util.avoidNull(bean.getITEM_4()));

				// 利用区分
				addCell(newrow, col++, getWord(FaConst.getUseKbnName(bean.getUSE_KBN())));

				// 取得日
				addDateCell(newrow, col++, bean.getSYUTOKU_DATE());

				// 償却日
				if (config.isDeprDate()) {
					// Written only when config.isDeprDate(). The header and width methods check
					// the same static config, so all three agree on whether this column exists.
					addDateCell(newrow, col++, bean.getTRUE_DEPR_DATE());
				}

				// 経過年度
				addCell(newrow, col++, bean.getNENDO());

				// 計上日
				addDateCell(newrow, col++, bean.getTRANSACT_DATE());

				// 取引区分
				addCell(newrow, col++, getWord(FaConst.getTradeName(bean.getTRANSACT_KBN())));

				// 償却方法
				addCell(newrow, col++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD()))));

				// 耐用年数
				if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
					// Blank placeholder for a missing useful life, as in the first block.
					addCell(newrow, col++, "");
				} else {
					// Formatted with zero decimal places and right-aligned, like the first
					// useful-life column.
					addRightCell(newrow, col++, NumberFormatUtil.formatNumber(bean.getESTIMATED_LIFE(), 0));
				}

				// 償却率
				if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
					// Blank placeholder for a missing rate, keeping the amount columns in place.
					addCell(newrow, col++, "");
				} else {
					// Text form of the rate. The money columns that follow round to decKeta, which
					// depends only on the condition and company, so it has the same value for
					// every row.
					addCell(newrow, col++, bean.getDEPR_RATE().toString());
				}

				// 通貨指定による小数点以下桁数
				int decKeta = condition.getCurrencyType() == CurrencyType.KEY ? company.getAccountConfig()
						.getKeyCurrency().getDecimalPoint() : company.getAccountConfig().getFunctionalCurrency()
						.getDecimalPoint();

				// 取得価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getSYUTOKU_COST()).doubleValue(), decKeta);

				// 異動含取得価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getINC_DEC_SYUTOKU_COST()).doubleValue(), decKeta);

				// 期首簿価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_COST()).doubleValue(), decKeta);

				// 年間償却額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getANN_DEPR_AMOUNT()).doubleValue(), decKeta);

				// 当期償却累計額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), decKeta);

				// 異動含簿価償却額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getINC_DEC_BOKA_AMOUNT()).doubleValue(), decKeta);

				// 現在帳簿価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getNOW_AMOUNT()).doubleValue(), decKeta);

				// 償却累計額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(), decKeta);

				// Advances only after a detail row is complete, keeping detail rows contiguous
				// beneath the header.
				row++;
			}
		}
	}

	/**
	 * 新たなシートを作成します
	 * 
	 * @param faControll
	 * @return 新シート
	 */
	protected HSSFSheet createSheet(FaControll faControll) {
		// 新しいシートを生成
		HSSFSheet sheet = addSheet(getWord("C10740"), getWord("C10740"));
		// ヘッダの作成
		HSSFRow headRow = sheet.createRow(0);

		// Header column index. The numbers in the comments below count every possible column; the
		// real index is lower whenever a flag is off. For example, with consolidation off, the
		// true segment code goes in index 7 rather than 9.
		int i = 0;
		// 1.会計帳簿
		addHeaderCell(headRow, i++, getWord("C00753"));
		// 2.真正資産種類コード
		addHeaderCell(headRow, i++, getWord("C10598"));
		// 3.真正資産種類名
		addHeaderCell(headRow, i++, getWord("C10599"));
		// 4.真正経費部門コード
		addHeaderCell(headRow, i++, getWord("C10600"));
		// 5.真正経費部門名
		addHeaderCell(headRow, i++, getWord("C10601"));
		// 6.真正資産番号
		addHeaderCell(headRow, i++, getWord("C01891"));
		// 7.真正資産名
		addHeaderCell(headRow, i++, getWord("C10602"));
		// Must use the same flags, in the same order, as createReport and setSheetWidth.
		if (faControll.isConsUse()) {
			// 8.真正連結グループコード
			addHeaderCell(headRow, i++, getWord("C10603"));
			// 9.真正連結グループ名
			addHeaderCell(headRow, i++, getWord("C10604"));
		}
		// Segment header pair.
		if (faControll.isDetUse()) {
			// 10.真正セグメントコード
			addHeaderCell(headRow, i++, getWord("C10605"));
			// 11.真正セグメント名
			addHeaderCell(headRow, i++, getWord("C10606"));
		}
		// Asset-group header pair.
		if (faControll.isAssetGroupUse()) {
			// 12.真正資産グループコード
			addHeaderCell(headRow, i++, getWord("C10607"));
			// 13.真正資産グループ名
			addHeaderCell(headRow, i++, getWord("C10608"));
		}
		// 14.真正償却方法
		addHeaderCell(headRow, i++, getWord("C10609"));
		// 15.真正耐用年数
		addHeaderCell(headRow, i++, getWord("C10610"));
		// 16.真正償却率
		addHeaderCell(headRow, i++, getWord("C10611"));
		// 17.真正取得日
		addHeaderCell(headRow, i++, getWord("C10612"));
		// 18.真正最終経過年度
		addHeaderCell(headRow, i++, getWord("C10614"));
		// 19.資産番号
		addHeaderCell(headRow, i++, getWord("C01105"));
		// 20.資産名
		addHeaderCell(headRow, i++, getWord("C00927"));
		// 21.資産区分
		addHeaderCell(headRow, i++, getWord("C01101"));
		// 22.資産種類コード
		addHeaderCell(headRow, i++, getWord("C00654"));
		// 23.資産種類名
		addHeaderCell(headRow, i++, getWord("C03990"));
		// Consolidation header pair for the second asset block.
		if (faControll.isConsUse()) {
			// 24.連結グループコード
			addHeaderCell(headRow, i++, getWord("C03938"));
			// 25.連結グループ名
			addHeaderCell(headRow, i++, getWord("C04203"));
		}
		// Segment header pair for the second block.
		if (faControll.isDetUse()) {
			// 26.セグメントコード
			addHeaderCell(headRow, i++, getWord("C03933"));
			// 27.セグメント名
			addHeaderCell(headRow, i++, getWord("C04204"));
		}
		// Asset-group header pair for the second block.
		if (faControll.isAssetGroupUse()) {
			// 28.資産グループコード
			addHeaderCell(headRow, i++, getWord("C03920"));
			// 29.資産グループ名
			addHeaderCell(headRow, i++, getWord("C03943"));
		}
		// These labels join the category name held by faControll with a localized suffix word,
		// instead of using a fixed word key.
		if (faControll.isKnrKbn1Use()) {
			// 30.管理区分１コード
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_1() + getWord("C00174"));
			// 31.管理区分１名称
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_1() + getWord("C00518"));
		}
		if (faControll.isKnrKbn2Use()) {
			// 同上2
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_2() + getWord("C00174"));
			// Name column label for category 2, built the same way.
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_2() + getWord("C00518"));
		}
		if (faControll.isKnrKbn3Use()) {
			// 同上3
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_3() + getWord("C00174"));
			// Name column label for category 3.
			addHeaderCell(headRow, i++, faControll.getKNR_NAME_3() + getWord("C00518"));
		}
		// 任意項目1
		addHeaderCell(headRow, i++, getWord("C03980"));
		// 任意項目2
		addHeaderCell(headRow, i++, getWord("C03981"));
		// 任意項目3
		addHeaderCell(headRow, i++, getWord("C03982"));
		// 任意項目4
		addHeaderCell(headRow, i++, getWord("C03983"));
		// 利用区分
		addHeaderCell(headRow, i++, getWord("C04101"));
		// 取得日
		addHeaderCell(headRow, i++, getWord("C10615"));
		// 設定により出力
		if (config.isDeprDate()) {
			// 償却日
			addHeaderCell(headRow, i++, getWord("C11926"));
		}
		// 経過年度
		addHeaderCell(headRow, i++, getWord("C10616"));
		// 計上日
		addHeaderCell(headRow, i++, getWord("C10617"));
		// 取引区分
		addHeaderCell(headRow, i++, getWord("C10618"));
		// 償却方法
		addHeaderCell(headRow, i++, getWord("C01165"));
		// 耐用年数
		addHeaderCell(headRow, i++, getWord("C00350"));
		// 償却率
		addHeaderCell(headRow, i++, getWord("C01166"));
		// 取得価額
		addHeaderCell(headRow, i++, getWord("C10741"));
		// 異動含取得価額
		addHeaderCell(headRow, i++, getWord("C10742"));
		// 期首簿価
		addHeaderCell(headRow, i++, getWord("C10743"));
		// 年間償却額
		addHeaderCell(headRow, i++, getWord("C10744"));
		// 当期償却累計額
		addHeaderCell(headRow, i++, getWord("C10745"));
		// 異動含簿価償却額
		addHeaderCell(headRow, i++, getWord("C10746"));
		// 現在帳簿価額
		addHeaderCell(headRow, i++, getWord("C10747"));
		// 償却累計額
		addHeaderCell(headRow, i++, getWord("C10748"));

		// セル幅の設定
		setSheetWidth(sheet, faControll);

		// Column widths are already set here; createReport fills in the data rows afterwards.
		return sheet;
	}

	/**
	 * 各セルのセル幅を設定します。
	 * 
	 * @param sheet
	 * @param faControll
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaControll faControll) {

		// POI widths are in 1/256ths of a character, so 3800 is about 14.8 characters and 9500
		// about 37.1.
		short column = 0;
		// 1.会計帳簿
		sheet.setColumnWidth(column++, (short) 3000);
		// 2.真正資産種類コード
		sheet.setColumnWidth(column++, (short) 3800);
		// 3.真正資産種類名
		sheet.setColumnWidth(column++, (short) 9500);
		// 4.真正経費部門コード
		sheet.setColumnWidth(column++, (short) 3800);
		// 5.真正経費部門名
		sheet.setColumnWidth(column++, (short) 9500);
		// 6.真正資産番号
		sheet.setColumnWidth(column++, (short) 3800);
		// 7.真正資産名
		sheet.setColumnWidth(column++, (short) 9500);
		// Each width block must mirror the header flags so that code columns get code widths and
		// name columns get name widths.
		if (faControll.isConsUse()) {
			// 8.真正連結グループコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 9.真正連結グループ名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Segment width pair.
		if (faControll.isDetUse()) {
			// 10.真正セグメントコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 11.真正セグメント名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Asset-group width pair.
		if (faControll.isAssetGroupUse()) {
			// 12.真正資産グループコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 13.真正資産グループ名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// 14.真正償却方法
		sheet.setColumnWidth(column++, (short) 9500);
		// 15.真正耐用年数
		sheet.setColumnWidth(column++, (short) 3800);
		// 16.真正償却率
		sheet.setColumnWidth(column++, (short) 3800);
		// 17.真正取得日
		sheet.setColumnWidth(column++, (short) 3800);
		// 18.真正最終経過年度
		sheet.setColumnWidth(column++, (short) 3800);
		// 19.資産番号
		sheet.setColumnWidth(column++, (short) 3800);
		// 20.資産名
		sheet.setColumnWidth(column++, (short) 9500);
		// 21.資産区分
		sheet.setColumnWidth(column++, (short) 3000);
		// 22.資産種類コード
		sheet.setColumnWidth(column++, (short) 3800);
		// 23.資産種類名
		sheet.setColumnWidth(column++, (short) 9500);
		// Consolidation widths for the second block.
		if (faControll.isConsUse()) {
			// 24.連結グループコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 25.連結グループ名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Segment widths for the second block.
		if (faControll.isDetUse()) {
			// 26.セグメントコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 27.セグメント名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Asset-group widths for the second block.
		if (faControll.isAssetGroupUse()) {
			// 28.資産グループコード
			sheet.setColumnWidth(column++, (short) 3800);
			// 29.資産グループ名
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Category 1 widths: narrow for the code, wide for the name.
		if (faControll.isKnrKbn1Use()) {
			// 30.管理区分１コード
			sheet.setColumnWidth(column++, (short) 3800);
			// 31.管理区分１名称
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Category 2 widths, same pattern.
		if (faControll.isKnrKbn2Use()) {
			// 同上2
			sheet.setColumnWidth(column++, (short) 3800);
			// Name width for category 2.
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Category 3 widths, same pattern.
		if (faControll.isKnrKbn3Use()) {
			// 同上3
			sheet.setColumnWidth(column++, (short) 3800);
			// Name width for category 3.
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// 任意項目1
		sheet.setColumnWidth(column++, (short) 3800);
		// 任意項目2
		sheet.setColumnWidth(column++, (short) 3800);
		// 任意項目3
		sheet.setColumnWidth(column++, (short) 3800);
		// 任意項目4
		sheet.setColumnWidth(column++, (short) 3800);
		// 利用区分
		sheet.setColumnWidth(column++, (short) 2000);
		// 取得日
		sheet.setColumnWidth(column++, (short) 3800);
		// 設定により出力
		if (config.isDeprDate()) {
			// 償却日
			sheet.setColumnWidth(column++, (short) 3800);
		}
		// 経過年度
		sheet.setColumnWidth(column++, (short) 3800);
		// 計上日
		sheet.setColumnWidth(column++, (short) 3800);
		// 取引区分
		sheet.setColumnWidth(column++, (short) 5100);
		// 償却方法
		sheet.setColumnWidth(column++, (short) 9500);
		// 耐用年数
		sheet.setColumnWidth(column++, (short) 3800);
		// 償却率
		sheet.setColumnWidth(column++, (short) 3800);
		// 取得価額
		sheet.setColumnWidth(column++, (short) 5100);
		// 異動含取得価額
		sheet.setColumnWidth(column++, (short) 5100);
		// 期首簿価
		sheet.setColumnWidth(column++, (short) 5100);
		// 年間償却額
		sheet.setColumnWidth(column++, (short) 5100);
		// 当期償却累計額
		sheet.setColumnWidth(column++, (short) 5100);
		// 異動含簿価償却額
		sheet.setColumnWidth(column++, (short) 5100);
		// 現在帳簿価額
		sheet.setColumnWidth(column++, (short) 5100);
		// 償却累計額
		sheet.setColumnWidth(column++, (short) 5100);
	}
}
