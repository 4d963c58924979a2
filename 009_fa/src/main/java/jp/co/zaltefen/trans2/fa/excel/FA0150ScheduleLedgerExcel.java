/*
 * Turns a list of depreciation schedule records into one Excel sheet: a header row at row 0, then
 * one data row per detail record from row 1 down. createReport calls createSheet first, and
 * createSheet writes the headings and then calls setSheetWidth. The same column sequence is built
 * three times (headings, cell values, widths). Each is gated by the same FaControll flags
 * (constituent, detail, asset group, management 1 to 3) and by the class-wide config's isDeprDate,
 * so a column added or moved in one place must be matched in the other two, or headings and widths
 * will sit over the wrong data.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;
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
 * 減価償却スケジュール集計表(Excel用)
 */
public class FA0150ScheduleLedgerExcel extends ExcelList {

	/** config */
	protected static FaConfig config;
	
	static {
		// Runs once when the class is loaded and fills the static config from the Seasar
		// container. Every instance then shares the one FaConfig, and its isDeprDate decides
		// whether the depreciation start date column appears in the headings, the data and the
		// widths.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaConfigManager fm = (FaConfigManager) container
			.getComponent(FaConfigManager.class);
		
		config = fm.getFaConfig();
	}

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 */
	public FA0150ScheduleLedgerExcel(String lang) {
		super(lang);
	}

	/**
	 * レポート作成
	 * 
	 * @param list リスト
	 * @param condition 入力した条件項目
	 * @param company 会社情報
	 * @param faControll 固定資産管理情報
	 */
	public void createReport(List<FaScheduleLedger> list,
		FaScheduleLedgerSearchCondition condition, Company company,
		FaControll faControll) {
		// The sheet and its header row 0 must exist before any data row is added, which is why
		// data rows start at 1.
		HSSFSheet sheet = createSheet(faControll);
		int row = 1;
		
		// Chooses the decimal places for all amount cells from the currency the user picked. A KEY
		// condition uses the key currency's decimal point and any other value uses the functional
		// currency's. For example, a functional currency with decimal point 0 makes every amount
		// below be passed with dec = 0.
		int dec = condition.getCurrencyType() == CurrencyType.KEY
			? company.getAccountConfig().getKeyCurrency().getDecimalPoint()
			: company.getAccountConfig().getFunctionalCurrency()
				.getDecimalPoint();

		for (FaScheduleLedger bean : list) {

			// Only ROW_TYPE_DETAIL records are written; every other row type in the list is
			// skipped. Because row is advanced only at the end of the loop body, skipped records
			// leave no blank rows in the sheet.
			if (bean.getROW_TYPE() != FaScheduleLedger.ROW_TYPE_DETAIL) {
				continue;
			}

			HSSFRow newrow = createRow(sheet, row);

			// The column index moves up by one per cell, and optional pairs add either two cells
			// or none. The resulting position of every later cell must equal the heading position
			// built in createSheet.
			short column = 0;

			addCell(newrow, column++, Util.avoidNull(bean.getBOOK_NAME()));

			addCell(newrow, column++, Util.avoidNull(bean
				.getTRUE_ASSETKIND_CODE()));
			addCell(newrow, column++, Util.avoidNull(bean
				.getTRUE_ASSETKIND_NAME()));

			addCell(newrow, column++, Util.avoidNull(bean
				.getTRUE_KNR_DEP_CODE()));
			addCell(newrow, column++, Util.avoidNull(bean
				.getTRUE_KNR_DEP_NAME()));

			// Builds the displayed asset number from the number and sub number. Unless
			// Util.isNullOrEmpty reports the sub number as empty, it is appended after a hyphen.
			// For example, asset number A100 with sub number 02 gives "A100-02", and A100 with an
			// empty sub number stays "A100".
			String trueAssetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
			if (!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())) {
				trueAssetNo += "-" + bean.getTRUE_ASSET_SUB_NO();
			}
			addCell(newrow, column++, trueAssetNo);

			addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSET_NAME()));
			// Each enabled FaControll option adds a code and name pair here. The same flags, in
			// the same order, add the matching headings and widths.
			if (faControll.isConsUse()) {
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_CONS_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_CONS_NAME()));
			}
			if (faControll.isDetUse()) {
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_DET_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_DET_NAME()));
			}
			if (faControll.isAssetGroupUse()) {
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_ASSET_GRP_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean
					.getTRUE_ASSET_GRP_NAME()));
			}

			// The stored method value is first mapped by DeprMethod to a word key, and getWord
			// then turns that key into display text.
			addCell(newrow, column++, Util.avoidNull(getWord(DeprMethod
				.getDeprMethodName(bean.getTRUE_DEPR_METHOD()))));

			// An empty life gives a blank cell. Otherwise the value is formatted with 0 fraction
			// digits and written through addRightCell.
			if (Util.isNullOrEmpty(bean.getTRUE_ESTIMATED_LIFE())) {
				addCell(newrow, column++, "");
			} else {
				addRightCell(
					newrow,
					column++,
					NumberFormatUtil.formatNumber(bean
						.getTRUE_ESTIMATED_LIFE(), 0));
			}

			// The rate is written as text from toString, not as a number cell, so it is not shaped
			// by dec.
			if (Util.isNullOrEmpty(bean.getTRUE_DEPR_RATE())) {
				addCell(newrow, column++, "");
			} else {
				addCell(newrow, column++, bean.getTRUE_DEPR_RATE().toString());
			}

			addDateCell(newrow, column++, bean.getTRUE_SYUTOKU_DATE());

			// Amount columns go through DecimalUtil.avoidNull, are converted to double, and are
			// written with the currency decimal places chosen above.
			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getTRUE_DEPR_LIMIT_AMOUNT())
					.doubleValue(), dec);

			// 資産終了年度
			int TRUE_ASSET_TERMINATE_NENDO = bean
				.getTRUE_ASSET_TERMINATE_NENDO();
			// Zero is treated as "no terminating year" and shown as a blank cell rather than 0.
			if (TRUE_ASSET_TERMINATE_NENDO == 0) {
				addCell(newrow, column++, "");
			} else {
				addCell(newrow, column++, TRUE_ASSET_TERMINATE_NENDO);
			}

			// From here on the cells use the record's own fields (names without the TRUE_ prefix).
			// The hyphen rule for the asset number is the same as for the first asset number.
			String assetNo = Util.avoidNull(bean.getASSET_NO());
			if (!Util.isNullOrEmpty(bean.getASSET_SUB_NO())) {
				assetNo += "-" + bean.getASSET_SUB_NO();
			}
			addCell(newrow, column++, assetNo);
			addCell(newrow, column++, Util.avoidNull(bean.getASSET_NAME()));
			addCell(newrow, column++, Util.avoidNull(getWord(FaConst
				.getAssetKbnChar(bean.getASSET_KBN()))));

			addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE()));
			addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME()));

			if (faControll.isConsUse()) {
				addCell(newrow, column++, Util.avoidNull(bean.getCONS_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getCONS_NAME()));
			}
			if (faControll.isDetUse()) {
				addCell(newrow, column++, Util.avoidNull(bean.getDET_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getDET_NAME()));
			}
			if (faControll.isAssetGroupUse()) {
				addCell(newrow, column++, Util.avoidNull(bean
					.getASSET_GRP_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean
					.getASSET_GRP_NAME()));
			}
			// Management 1 to 3 pairs appear only in this second block, with no counterpart in the
			// first block. Their headings are built from the names held in FaControll.
			if (faControll.isKnrKbn1Use()) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1()));
			}
			if (faControll.isKnrKbn2Use()) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2()));
			}
			if (faControll.isKnrKbn3Use()) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3()));
			}

			addCell(newrow, column++, Util.avoidNull(bean.getITEM_1()));
			addCell(newrow, column++, Util.avoidNull(bean.getITEM_2()));
			addCell(newrow, column++, Util.avoidNull(bean.getITEM_3()));
			addCell(newrow, column++, Util.avoidNull(bean.getITEM_4()));
			addCell(newrow, column++, getWord(FaConst.getUseKbnName(bean
				.getUSE_KBN())));
			addDateCell(newrow, column++, bean.getSYUTOKU_DATE());
			// When config.isDeprDate() is true, one extra date cell sits between the acquisition
			// date and the year. This shifts every later column by one, exactly as in the headings
			// and widths.
			if (config.isDeprDate()) {
				addDateCell(newrow, column++, bean.getTRUE_DEPR_DATE());
			}
			addCell(newrow, column++, bean.getNENDO());
			addDateCell(newrow, column++, bean.getTRANSACT_DATE());
			addCell(newrow, column++, getWord(FaConst.getTradeName(bean
				.getTRANSACT_KBN())));

			addCell(newrow, column++, Util.avoidNull(getWord(DeprMethod
				.getDeprMethodName(bean.getDEPR_METHOD()))));

			if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
				addCell(newrow, column++, "");
			} else {
				addRightCell(
					newrow,
					column++,
					NumberFormatUtil.formatNumber(bean.getESTIMATED_LIFE(), 0));
			}

			if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
				addCell(newrow, column++, "");
			} else {
				addCell(newrow, column++, bean.getDEPR_RATE().toString());
			}

			// The closing amount columns all use dec. Their order must match the final heading
			// codes in createSheet.
			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getSYUTOKU_COST()).doubleValue(), dec);
			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getINC_DEC_SYUTOKU_COST())
					.doubleValue(), dec);
			addCell(newrow, column++, DecimalUtil
				.avoidNull(bean.getBEGIN_COST()).doubleValue(), dec);

			// The month count is written as-is, with no decimal places argument.
			addCell(newrow, column++, bean.getDEPR_MONTH());

			addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBASE_COST())
				.doubleValue(), dec);

			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getANN_DEPR_AMOUNT()).doubleValue(),
				dec);

			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(),
				dec);

			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getINC_DEC_BOKA_AMOUNT())
					.doubleValue(), dec);

			addCell(newrow, column++, DecimalUtil.avoidNull(bean.getNOW_AMOUNT())
				.doubleValue(), dec);

			addCell(
				newrow,
				column++,
				DecimalUtil.avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(),
				dec);
			// Advanced only after a detail row has been fully written.
			row++;
		}
	}

	/**
	 * シートの生成
	 * 
	 * @param faControll 固定資産管理情報
	 * @return シート
	 */
	protected HSSFSheet createSheet(FaControll faControll) {
		// The same word is passed as both arguments to addSheet.
		HSSFSheet sheet = addSheet(getWord("C10597"), getWord("C10597"));

		// ヘッダ -----------------------------------------------------------
		HSSFRow headRow = sheet.createRow(0);
		// Column order of the headings; createReport and setSheetWidth follow this same sequence.
		int column = 0;

		addHeaderCell(headRow, column++, getWord("C00753"));// 帳簿
		addHeaderCell(headRow, column++, getWord("C10598"));// 実資産分類コード
		addHeaderCell(headRow, column++, getWord("C10599"));// 実資産分類名
		addHeaderCell(headRow, column++, getWord("C10600"));// 部門コード
		addHeaderCell(headRow, column++, getWord("C10601"));// 部門名
		addHeaderCell(headRow, column++, getWord("C01891"));// 資産コード
		addHeaderCell(headRow, column++, getWord("C10602"));// 資産名称
		if (faControll.isConsUse()) {
			addHeaderCell(headRow, column++, getWord("C10603"));// 実構成コード
			addHeaderCell(headRow, column++, getWord("C10604"));// 実構成名称
		}
		if (faControll.isDetUse()) {
			addHeaderCell(headRow, column++, getWord("C10605"));// 実内訳コード
			addHeaderCell(headRow, column++, getWord("C10606"));// 実内訳名称
		}
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(headRow, column++, getWord("C10607"));// 実資産グループコード
			addHeaderCell(headRow, column++, getWord("C10608"));// 実資産グループ名称
		}
		addHeaderCell(headRow, column++, getWord("C10609"));// 償却方法
		addHeaderCell(headRow, column++, getWord("C10610"));// 耐用年数
		addHeaderCell(headRow, column++, getWord("C10611"));// 償却率
		addHeaderCell(headRow, column++, getWord("C10612"));// 実固資取得日
		addHeaderCell(headRow, column++, getWord("C10613"));// 償却限度額
		addHeaderCell(headRow, column++, getWord("C10614"));// 資産終了年度
		addHeaderCell(headRow, column++, getWord("C01105"));// 資産コード
		addHeaderCell(headRow, column++, getWord("C00927"));// 資産名称
		addHeaderCell(headRow, column++, getWord("C01101"));// 資産区分
		addHeaderCell(headRow, column++, getWord("C00654"));// 資産種別コード
		addHeaderCell(headRow, column++, getWord("C03990"));// 資産種別名称
		if (faControll.isConsUse()) {
			addHeaderCell(headRow, column++, getWord("C03938"));// 構成コード
			addHeaderCell(headRow, column++, getWord("C04203"));// 構成名称
		}
		if (faControll.isDetUse()) {
			addHeaderCell(headRow, column++, getWord("C03933"));// 内訳コード
			addHeaderCell(headRow, column++, getWord("C04204"));// 内訳名称
		}
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(headRow, column++, getWord("C03920"));// 資産GPコード
			addHeaderCell(headRow, column++, getWord("C03943"));// 資産GP名称
		}
		// Management headings join the name configured in FaControll with a shared code or name
		// suffix word. The heading text therefore depends on the control record, not only on the
		// language.
		if (faControll.isKnrKbn1Use()) {
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_1()
				+ getWord("C00174")); // 管理1コード
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_1()
				+ getWord("C00518")); // 管理1名称
		}
		if (faControll.isKnrKbn2Use()) {
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_2()
				+ getWord("C00174")); // 管理2コード
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_2()
				+ getWord("C00518")); // 管理2名称
		}
		if (faControll.isKnrKbn3Use()) {
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_3()
				+ getWord("C00174")); // 管理3コード
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_3()
				+ getWord("C00518")); // 管理3名称
		}
		addHeaderCell(headRow, column++, getWord("C03980"));// アイテム1
		addHeaderCell(headRow, column++, getWord("C03981"));// アイテム2
		addHeaderCell(headRow, column++, getWord("C03982"));// アイテム3
		addHeaderCell(headRow, column++, getWord("C03983"));// アイテム4

		addHeaderCell(headRow, column++, getWord("C04101"));// 使用区分
		addHeaderCell(headRow, column++, getWord("C10615"));// 固資取得日
		// Must stay in step with the config.isDeprDate() checks in createReport and setSheetWidth.
		if (config.isDeprDate()) {
			addHeaderCell(headRow, column++, getWord("C11926"));// 償却開始日
		}
		addHeaderCell(headRow, column++, getWord("C10616"));
		addHeaderCell(headRow, column++, getWord("C10617"));
		addHeaderCell(headRow, column++, getWord("C10618"));// 取引区分
		addHeaderCell(headRow, column++, getWord("C01165"));
		addHeaderCell(headRow, column++, getWord("C00350"));
		addHeaderCell(headRow, column++, getWord("C01166"));
		addHeaderCell(headRow, column++, getWord("C03976"));
		addHeaderCell(headRow, column++, getWord("C10619"));
		addHeaderCell(headRow, column++, getWord("C04156"));
		addHeaderCell(headRow, column++, getWord("C10620"));

		addHeaderCell(headRow, column++, getWord("C10621"));
		addHeaderCell(headRow, column++, getWord("C10622"));
		addHeaderCell(headRow, column++, getWord("C10623"));
		addHeaderCell(headRow, column++, getWord("C10624"));
		addHeaderCell(headRow, column++, getWord("C03977"));
		addHeaderCell(headRow, column++, getWord("C00151"));

		// Widths are set after the headings are written, using the same flags, so the width count
		// matches the heading count.
		setSheetWidth(sheet, faControll);

		return sheet;
	}

	/**
	 * シートの属性（幅）設定
	 * 
	 * @param sheet シート
	 * @param faControll 固定資産管理情報
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaControll faControll) {
		// Widths use the POI unit of 1/256 of a character, so 2000, 3800, 5100 and 9500 are about
		// 7.8, 14.8, 19.9 and 37.1 characters wide. The narrow width is used for the book, asset
		// category, usage category and month columns. The widest is used for names and the
		// depreciation method.
		short column = 0;
		sheet.setColumnWidth(column++, (short) 2000);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		if (faControll.isConsUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isDetUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isAssetGroupUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// Widths for method, life, rate, acquisition date, limit amount (5100), terminating year
		// and the second asset code, in heading order.
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);

		sheet.setColumnWidth(column++, (short) 9500);

		sheet.setColumnWidth(column++, (short) 2000);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		if (faControll.isConsUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isDetUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isAssetGroupUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn1Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn2Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn3Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);

		sheet.setColumnWidth(column++, (short) 2000);
		sheet.setColumnWidth(column++, (short) 3800);
		// The optional depreciation start date column gets its width only when config adds it. The
		// widths after it then stay aligned.
		if (config.isDeprDate()) {
			sheet.setColumnWidth(column++, (short) 3800);
		}
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		// The narrow 2000 width here belongs to the depreciation month column. It is surrounded by
		// the 5100-wide amount columns.
		sheet.setColumnWidth(column++, (short) 2000);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
	}
}
