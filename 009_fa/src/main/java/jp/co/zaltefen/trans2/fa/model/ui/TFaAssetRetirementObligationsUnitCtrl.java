/*
 * Computes the present value of an asset retirement obligation by dividing the estimate by (1 +
 * rate) raised to a number of years, and keeps the present-value field in step with the estimate
 * and rate fields. The constructor reads the key currency's code and decimal places from the login
 * info, formats the amount fields, and attaches a verifier to the estimate and one to the rate.
 * Both verifiers run code_Verify, with any callback listeners notified before and after. The year
 * count comes only from setEstimatedLife or setEstimatedLifeAndCal and must be set before a verify
 * reaches the calculation.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

public class TFaAssetRetirementObligationsUnitCtrl extends TPanelCtrlBase {

	/** フィールド */
	protected TFaAssetRetirementObligationsUnit unit;

	/** イベントリスナーリスト */
	protected List<TCallBackListener> callBackListenerList = null;

	/** 基軸通貨  */
	protected CUR_MST keyCurrency = null;

	/**
	 * Only stores the year count; the present value changes at the next verify.
	 */
	public void setEstimatedLife(BigDecimal year) {
		estimatedLife = year;
	}

	/**
	 * Recomputes at once without code_Verify's empty and range checks, so it expects both fields
	 * to already hold values.
	 */
	public void setEstimatedLifeAndCal(BigDecimal year) {
		estimatedLife = year;

		BigDecimal estimated =  unit.getAssetRetirementObligationsField().getBigDecimalValue(); 
		// The percent is turned into a growth factor, so 5 becomes 5 / 100 + 1 = 1.05.
		double rate = (unit.getDiscountRateField().getDoubleValue() / 100) + 1; 
		BigDecimal discounted = calculateDiscountValue(estimated, rate, year);
		// 資産除去債務(現在価値)に割引値を代入
		unit.getDiscountedAssetRetirementObligationsField().setNumberValue(discounted);

	}

	/**
	 * 割引年数
	 */
	protected BigDecimal estimatedLife;

	/**
	 * 処理内容：当クラスのコンストラクタ<br>
	 * @param unit 
	 * <br>
	 */
	public TFaAssetRetirementObligationsUnitCtrl(TFaAssetRetirementObligationsUnit unit) {
		this.unit = unit;

		// keyCurrency has to be filled before init, which formats both amount fields with its
		// decimal places.
		keyCurrency = new CUR_MST();
		keyCurrency.setCUR_CODE(TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getCode());
		keyCurrency.setDEC_KETA(TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

		init();

		addEvent();
	}

	/**
	 * 処理内容：フィールド初期化メソッド<br>
	 * <br>
	 */
	public void init() {
		// 資産除去債務(現在価値)は編集不可
		unit.getDiscountedAssetRetirementObligationsField().setEditable(false);
		// 基軸通貨の小数桁で表示
		unit.getDiscountedAssetRetirementObligationsField().setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));

		// 基軸通貨の小数桁で表示
		unit.getAssetRetirementObligationsField().setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));

	}

	/**
	 * 処理内容：イベント追加<br>
	 * 説明：フィールド群にイベントを設定する
	 * <br>
	 */
	public void addEvent() {
		// 資産除去債務(見積)
		unit.getAssetRetirementObligationsField().setInputVerifier(new TInputVerifier() {

			/**
			 * リスナーを実行させる
			 * @param comp
			 * @return true：正常
			 */
			public boolean verifyCommit(JComponent comp) {

				// マウスカーソル変更
				unit.getAssetRetirementObligationsField().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 事前処理（発火前処理）
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {

					// The list starts out null; while it is null or empty, no callbacks fire.
					for (TCallBackListener listener : callBackListenerList) {
						listener.before();
					}
				}

				// 検証処理（本処理）
				boolean rt = code_Verify(comp);

				// 事後処理（発火後処理）
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {

					// All after() calls finish before any after(boolean), so listeners see the
					// result only in the second pass.
					for (TCallBackListener listener : callBackListenerList) {
						listener.after();
					}

					for (TCallBackListener listener : callBackListenerList) {
						listener.after(rt);
					}
				}

				// マウスカーソル変更
				unit.getAssetRetirementObligationsField().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				// 検証結果を返す
				return rt;

			}
		});

		// 割引率
		unit.getDiscountRateField().setInputVerifier(new TInputVerifier() {

			/**
			 * リスナーを実行させる
			 * @param comp
			 * @return true：正常
			 */
			public boolean verifyCommit(JComponent comp) {

				// マウスカーソル変更
				unit.getDiscountRateField().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 事前処理（発火前処理）
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {

					// This follows the same sequence as the estimate verifier and calls the same
					// code_Verify, so editing either field recomputes the present value.
					for (TCallBackListener listener : callBackListenerList) {
						listener.before();
					}
				}

				// 検証処理（本処理）
				boolean rt = code_Verify(comp);

				// 事後処理（発火後処理）
				if (callBackListenerList != null && !callBackListenerList.isEmpty()) {

					for (TCallBackListener listener : callBackListenerList) {
						listener.after();
					}

					for (TCallBackListener listener : callBackListenerList) {
						listener.after(rt);
					}
				}

				// マウスカーソル変更
				unit.getDiscountRateField().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				// 検証結果を返す
				return rt;

			}
		});
	}

	/**
	 * 処理内容：フィールドの値を検査し、チェック結果を返却する
	 * @param comp
	 * @return チェック結果を返す(true:成功/false:失敗)
	 */
	public boolean code_Verify(JComponent comp) {

		// 資産除去債務(見積)が未入力または0以下の場合、処理を終了
		if (Util.isNullOrEmpty(unit.getAssetRetirementObligationsField().getValue())
				|| unit.getAssetRetirementObligationsField().getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
			// 割引率に空をセット
			unit.getDiscountRateField().clear();
			// A missing or non-positive estimate clears and locks the rate, yet still returns true
			// so that focus can leave the field.
			unit.getDiscountRateField().setEditable(false);
			// 資産除去債務(現在価値)に空をセット
			unit.getDiscountedAssetRetirementObligationsField().clear();
			return true;
		}

		// The rate is unlocked again once the estimate is positive.
		unit.getDiscountRateField().setEditable(true);

		// 割引率が未入力の場合、処理を終了
		if (Util.isNullOrEmpty(unit.getDiscountRateField().getValue())) {
			// Without a rate, the present-value field keeps whatever it showed before.
			return true;
		}

		// 割引率エラー判定
		if (BigDecimal.ZERO.compareTo(new BigDecimal(unit.getDiscountRateField().getValue())) >= 0) {
			// A rate of 0 or below is rejected, and returning false keeps focus in the field.
			super.showMessage(unit, "I00071", new Object[] { null, "C10831", "0" });
			unit.getDiscountRateField().requestTextFocus();
			return false;
		}
		if ((new BigDecimal("100").compareTo(new BigDecimal(unit.getDiscountRateField().getValue())) < 0)) {
			// A rate above 100 is rejected, so the accepted range is above 0 up to and including
			// 100.
			super.showMessage(unit, "I00070", new Object[] { null, "C10831", "100" });
			unit.getDiscountRateField().requestTextFocus();
			return false;
		}

		BigDecimal estimated =  unit.getAssetRetirementObligationsField().getBigDecimalValue(); 
		double rate = (unit.getDiscountRateField().getDoubleValue() / 100) + 1; 
		// estimatedLife must be non-null here, since calculateDiscountValue calls intValue on it.
		BigDecimal discounted = calculateDiscountValue(estimated, rate, estimatedLife);
		// 資産除去債務(現在価値)に割引値を代入
		unit.getDiscountedAssetRetirementObligationsField().setNumberValue(discounted);
		return true;
	}

	/**
	 * 処理内容：資産除去債務・割引値を計算する
	 * @param estimated 見積額
	 * @param rate 1+割引率
	 * @param year 割引年数
	 * @return 割引値
	 * <br>
	 */
	public BigDecimal calculateDiscountValue(BigDecimal estimated, double rate, BigDecimal year) {
		// 見積額/((1+割引率)の年数乗)
		BigDecimal discounted = estimated.divide(new BigDecimal(DecimalUtil.calculatePower(rate, year.intValue())), RoundingMode.HALF_UP);
		// 小数桁処理
		discounted = DecimalUtil.roundNum(discounted, keyCurrency.getDEC_KETA());
		// Example with an estimate of 1000000, rate 1.05 and 10 years: 1.05^10 ≈ 1.628895. divide
		// with only a RoundingMode keeps the estimate's scale, so the quotient is already 613913,
		// and roundNum then applies the key currency's decimals. intValue drops any fraction of
		// the year count, so 10.5 counts as 10.
		return discounted;
	}

	/**
	 * パネル取得
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return null;
	}

}
