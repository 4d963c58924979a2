/*
 * Returns the invoice layout for a condition: stored rows from the InvoiceLayoutGetter component
 * when there are any, otherwise a built-in template of cell positions. The template is only built
 * and returned, not written back, so each call that finds no stored rows builds it again. Each
 * template entry is marked for output and has the remark "default".
 */
package jp.co.zaltefen.trans2.ar.model.invoice;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 請求書様式(請求書本体添付ファイル) マネージャクラス<br>
 * 
 */
public class InvoiceLayoutManagerImpl extends TModel implements InvoiceLayoutManager {

	@Override
	public List<InvoiceLayout> get(InvoiceLayoutCondition condition) throws TException {

		// The getter is fetched as a component on each call rather than held in a field.
		InvoiceLayoutGetter getter = (InvoiceLayoutGetter) getComponent(InvoiceLayoutGetter.class);
		List<InvoiceLayout> list = getter.get(condition);

		// Null and empty both fall back to the template, so callers always get a non-null list.
		if (list == null || list.isEmpty()) {
			// ひな型を作成する
			list = createDefaultLayout(condition);
		}

		return list;
	}

	/**
	 * 請求書(請求書本体添付ファイル)仕訳連携のひな型
	 * 
	 * @param condition 請求書様式 絞り込み条件
	 * @return 請求書様式リスト
	 */
	protected List<InvoiceLayout> createDefaultLayout(InvoiceLayoutCondition condition) {

		List<InvoiceLayout> list = new ArrayList<InvoiceLayout>();

		// Each entry pairs a column kind with a fixed sheet cell, such as the slip date at E11 and
		// the detail columns on row 27 (account A27, summary F27, amount E27); the list keeps this
		// order rather than the database sort order.
		list.add(createInvoiceLayout(condition, ColumnType.HDR_SWK_DEN_DATE, "E11")); // 伝票日付
		list.add(createInvoiceLayout(condition, ColumnType.HDR_SWK_SEI_NO, "F15")); // 請求番号
		list.add(createInvoiceLayout(condition, ColumnType.HDR_SWK_AR_DATE, "A59")); // 処理日付
		list.add(createInvoiceLayout(condition, ColumnType.HDR_KAI_JYU_1, "E8")); // 会社住所1
		list.add(createInvoiceLayout(condition, ColumnType.HDR_KAI_NAME, "E9")); // 会社名
		list.add(createInvoiceLayout(condition, ColumnType.HDR_KAI_TEL, "F19")); // 電話番号
		list.add(createInvoiceLayout(condition, ColumnType.HDR_TRI_NAME, "A8")); // 得意先名
		list.add(createInvoiceLayout(condition, ColumnType.HDR_TRI_ZIP, "A4")); // 得意先郵便番号
		list.add(createInvoiceLayout(condition, ColumnType.HDR_TRI_JYU_1, "A5")); // 得意先住所1
		list.add(createInvoiceLayout(condition, ColumnType.HDR_TRI_JYU_2, "A6")); // 得意先住所2
		list.add(createInvoiceLayout(condition, ColumnType.HDR_TRI_JIG_NAME, "A9")); // 得意先自銀名
		list.add(createInvoiceLayout(condition, ColumnType.HDR_IRAI_DEP_NAME, "F17")); // 請求部門
		list.add(createInvoiceLayout(condition, ColumnType.HDR_IRAI_EMP_NAME, "F18")); // 請求者
		list.add(createInvoiceLayout(condition, ColumnType.HDR_KAI_TEL, "F19")); // 会社連絡先
		list.add(createInvoiceLayout(condition, ColumnType.HDR_CBK_COMBINE, "A61")); // 合わせ技
		list.add(createInvoiceLayout(condition, ColumnType.DTL_KMK_NAME, "A27")); // 科目
		list.add(createInvoiceLayout(condition, ColumnType.DTL_SWK_GYO_TEK, "F27")); // 摘要
		list.add(createInvoiceLayout(condition, ColumnType.DTL_SWK_KIN, "E27")); // 金額
		list.add(createInvoiceLayout(condition, ColumnType.SUM_SWK_KIN, "C21")); // 計
		list.add(createInvoiceLayout(condition, ColumnType.SUM_SWK_ZEI_KIN, "C22")); // [消費税計]
		list.add(createInvoiceLayout(condition, ColumnType.SUM_SWK_KIN_TOTAL, "C23")); // 合計
		list.add(createInvoiceLayout(condition, ColumnType.SUM_LAST_SWK_KIN, "E53")); // 計(最終仕訳)
		list.add(createInvoiceLayout(condition, ColumnType.SUM_LAST_SWK_ZEI_KIN, "E54")); // [消費税計](最終仕訳)
		list.add(createInvoiceLayout(condition, ColumnType.SUM_LAST_SWK_KIN_TOTAL, "E57")); // 合計(最終仕訳)

		return list;
	}

	/**
	 * InvoiceLayout作成
	 * 
	 * @param condition 請求書様式 絞り込み条件
	 * @param col カラム区分
	 * @param cell セルアドレス
	 * @return InvoiceLayout
	 */
	protected InvoiceLayout createInvoiceLayout(InvoiceLayoutCondition condition, ColumnType col, String cell) {

		InvoiceLayout bean = new InvoiceLayout();
		// The company code comes from this model's getCompanyCode(), not from the condition, while
		// the invoice code is taken from the condition.
		bean.setCompanyCode(getCompanyCode());
		bean.setInvoiceCode(condition.getInvoiceCode());
		bean.setColumnTypeDivision(col.getValue());
		bean.setColumnType(col);
		bean.setCell(cell);
		// Template entries are always output; sheetName is never set, so it stays null.
		bean.setOutputDiv(InvoiceLayout.OUTPUT_KBN.OUTPUT);
		bean.setRemark("default");

		return bean;
	}
}
