/*
 * Converts an AbroadAdjustment to and from the Object[] row of the adjustment input panel, with
 * each cell indexed by a PANEL_SC ordinal. toRow formats the plan amounts and the profit or loss
 * as strings, and puts the actual rate and actual amounts in as raw values. reflect reads the four
 * editable cells back into the bean held in the Bean cell and returns it.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.ui.AP0420AbroadAdjustmentInputPanel.PANEL_SC;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * 外貨調整テーブル行データクラス
 */
public class AbroadAdjustmentRow extends TransferBase {

	/** 外貨調整 */
	public AbroadAdjustment bean;

	/**
	 * コンストラクタ
	 */
	public AbroadAdjustmentRow() {

	}

	/**
	 * コンストラクタ
	 * 
	 * @param adjustment
	 */
	public AbroadAdjustmentRow(AbroadAdjustment adjustment) {
		this.bean = adjustment;
	}

	/**
	 * Object配列化
	 * 
	 * @return Object配列
	 */
	public Object[] toRow() {
		// The array has one cell per PANEL_SC constant; any cell not set below stays null.
		Object[] list = new Object[PANEL_SC.values().length];

		// 基軸通貨少数桁
		int keyDecimalPoint = TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		// 支払通貨小数桁
		int decimalPoint = bean.getPlanDecimalPoint();

		// The bean travels inside the row so that reflect can recover it without this object.
		list[PANEL_SC.Bean.ordinal()] = bean;
		list[PANEL_SC.PaymentCurrencyCode.ordinal()] = bean.getADJ_PLN_CUR_CODE();
		// The payment input amount is formatted with the slip currency's decimals, while the key
		// amount uses the key currency's decimals.
		list[PANEL_SC.PaymentInputAmount.ordinal()] = format(bean.getADJ_PLN_IN_KIN(), decimalPoint);
		list[PANEL_SC.PaymentKeyAmount.ordinal()] = format(bean.getADJ_PLN_KIN(), keyDecimalPoint);

		list[PANEL_SC.AccountCurrencyCode.ordinal()] = bean.getADJ_ACT_CUR_CODE();
		// The rate and the actual amounts are stored unformatted, as the values the user edits.
		list[PANEL_SC.ActualRate.ordinal()] = bean.getADJ_ACT_RATE();
		list[PANEL_SC.ActualInputAmount.ordinal()] = bean.getADJ_ACT_IN_KIN();
		list[PANEL_SC.ActualKeyAmount.ordinal()] = bean.getADJ_ACT_KIN();
		// The profit or loss is formatted as a string with the key currency's decimals; reflect
		// converts it back through toBigDecimal.
		list[PANEL_SC.ProfitOrLoss.ordinal()] = format(bean.getADJ_EXC_KIN(),keyDecimalPoint);

		return list;
	}

	/**
	 * 金額フォーマット用関数
	 * 
	 * @param num 変換対象
	 * @param decimalPoint 小数点以下の桁数
	 * @return フォーマット済み文字列
	 */
	protected static String format(BigDecimal num, int decimalPoint) {
		if (num == null) {
			// A null amount becomes an empty string, so a new adjustment with no ADJ_EXC_KIN shows
			// a blank cell.
			return "";
		}

		return NumberFormatUtil.formatNumber(num, decimalPoint);
	}

	/**
	 * 可変値を更新対象のBeanに反映
	 * 
	 * @param row
	 * @return 更新対象のBean
	 */
	public AbroadAdjustment reflect(Object[] row) {

		// The held bean is replaced by the one taken from the row, and its four editable fields
		// are overwritten.
		bean = (AbroadAdjustment) row[PANEL_SC.Bean.ordinal()];
		bean.setADJ_ACT_RATE(toBigDecimal(row[PANEL_SC.ActualRate.ordinal()]));
		bean.setADJ_ACT_IN_KIN(toBigDecimal(row[PANEL_SC.ActualInputAmount.ordinal()]));
		bean.setADJ_ACT_KIN(toBigDecimal(row[PANEL_SC.ActualKeyAmount.ordinal()]));
		bean.setADJ_EXC_KIN(toBigDecimal(row[PANEL_SC.ProfitOrLoss.ordinal()]));

		return bean;
	}

	/**
	 * BigDecimal変換
	 * 
	 * @param num
	 * @return 数値
	 */
	protected static BigDecimal toBigDecimal(Object num) {

		// A null or empty cell, such as the empty string produced by format, becomes null instead
		// of being passed to DecimalUtil.
		if (Util.isNullOrEmpty(num)) {
			return null;
		}

		return DecimalUtil.toBigDecimal(num);
	}
}
