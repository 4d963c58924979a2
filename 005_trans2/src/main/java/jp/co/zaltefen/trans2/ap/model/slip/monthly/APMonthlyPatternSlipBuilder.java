/*
 * Builds accounts-payable slips from monthly pattern slips. Each pattern found for the condition
 * is set up by its slip logic and given a new slip date and payment date. Its input and update
 * fields are reset, its detail amounts are re-converted, and its header amounts are taken from the
 * header detail. A gain/loss detail is then added and the slip is passed to SlipManager to build.
 * getSlipDate and getPaymentDate apply the same payment-type rules: no type keeps the slip date,
 * REGULAR uses the payment setting, and any other type works from month end.
 */
package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipBuilder;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 買掛定振伝票ビルダ
 */
public class APMonthlyPatternSlipBuilder extends MonthlyPatternTransferSlipBuilder {

	/**
	 * 決算情報を見て処理を変える
	 * 
	 * @param condition
	 * @return 作成した伝票リスト
	 * @throws TException
	 */
	@Override
	protected List<Slip> build(MonthlyPatternSlipCondition condition) throws TException {

		// 結果
		List<Slip> buildAllSlips = new ArrayList();

		// 対象の定振伝票リスト
		APMonthlyPatternSlipDao dao = (APMonthlyPatternSlipDao) getComponent(APMonthlyPatternSlipDao.class);
		List<Slip> mpSlips = dao.findByCondition(condition);

		for (int i = 0; i < mpSlips.size(); i++) {

			MonthlyPatternSlip mpSlip = (MonthlyPatternSlip) mpSlips.get(i);

			SlipManager sm = (SlipManager) getComponent(SlipManager.class);

			SlipLogic logic = sm.getSlipLogic(mpSlip.getSlipType());
			logic.setupSlip(mpSlip);

			// 伝票ヘッダ
			GL_SWK_MPTN_HDR header = mpSlip.getHeader();

			Date slipDate = null;

			// A positive settlement division marks a settlement slip. Its stage is recomputed from
			// the date as loaded, and the slip date becomes the last day of that month, ignoring
			// the payment type.
			if (header.getSWK_KSN_KBN() > 0) {

				// 決算月の場合
				header.setSWK_KSN_KBN(setSettlementStage(mpSlip.getSlipDate()));

				slipDate = DateUtil.getLastDate(mpSlip.getSlipDate());
			} else {
				slipDate = getSlipDate(mpSlip);
			}

			// Stored before getPaymentDate runs, because that method reads the slip date back from
			// the slip.
			mpSlip.setSlipDate(slipDate);

			// 支払日を決める
			Date paymentDate = getPaymentDate(mpSlip);
			mpSlip.getHeader().setSWK_SIHA_DATE(paymentDate);

			header.setSWK_IRAI_DATE(null);
			header.setINP_DATE(null);
			header.setSWK_UPD_CNT(0);

			// 明細
			SWK_MPTN_DTL headerDetail = null;
			for (int j = 0; j < mpSlip.getDetailCount(); j++) {

				SWK_MPTN_DTL dtl = mpSlip.getDetail(j);

				// ヘッダ明細の自動伝票区分を設定
				if (dtl.getSWK_HDR_KBN() == 1) {
					dtl.setSWK_AUTO_KBN(1);

					headerDetail = dtl;
				}

				// 過去確定明細以外のみ処理
				if (!dtl.isHistorical()) {
					dtl.setHAS_DATE(slipDate);
					dtl.setSWK_CUR_RATE(getRate(dtl));

					// 通貨変換
					dtl.setSWK_KIN(convertKeyAmount(dtl));

					// 通貨変換
					dtl.setSWK_ZEI_KIN(convertKeyTaxAmount(dtl));

					dtl.setINP_DATE(null);
					dtl.setSWK_UPD_CNT(0);
				}
			}

			header.setSWK_IN_SIHA_KIN(headerDetail.getSWK_IN_KIN());
			header.setSWK_CUR_RATE(headerDetail.getSWK_CUR_RATE());
			header.setSWK_SIHA_KIN(headerDetail.getSWK_KIN());

			// 差損益明細追加
			mpSlip = addLossOrProfit(mpSlip);

			// 伝票を作成
			List<Slip> buildSlip = sm.buildSlip(mpSlip);

			buildAllSlips.addAll(buildSlip);

		}

		return buildAllSlips;
	}

	/**
	 * 伝票日付を求める
	 * 
	 * @param slip
	 * @return 伝票日付
	 */
	protected Date getSlipDate(Slip slip) {
		Date slipDate = slip.getSlipDate();

		SWK_HDR hdr = slip.getHeader();
		PaymentDateType paymentType = hdr.getPaymentType();

		// 支払日区分未設定時はそのまま
		if (paymentType == null) {
			return slipDate;
		}

		// 通常処理
		if (PaymentDateType.REGULAR.equals(paymentType)) {

			PaymentSetting paymentSetting = hdr.getPaymentSetting();

			// 未設定時は処理スキップ
			if (paymentSetting == null) {
				return slipDate;
			}

			// The close day is a string parsed as an int, so a non-numeric value throws
			// NumberFormatException. DateUtil.getDate gets the slip's year and month with it, so
			// close day "20" asks for day 20 of the slip's month.
			int closeDay = Integer.parseInt(paymentSetting.getCloseDay());
			slipDate = DateUtil.getDate(DateUtil.getYear(slipDate), DateUtil.getMonth(slipDate), closeDay);

		} else {
			// 月末処理

			slipDate = DateUtil.getLastDate(slipDate);
		}

		return slipDate;
	}

	/**
	 * 支払日を求める
	 * 
	 * @param slip
	 * @return 支払日
	 */
	protected Date getPaymentDate(Slip slip) {

		Date slipDate = slip.getSlipDate();
		SWK_HDR hdr = slip.getHeader();
		String companyCode = slip.getCompanyCode();

		Date paymentDate = null;

		// 支払日取得

		PaymentDateType paymentType = hdr.getPaymentType();

		// 支払日分類情報は必須
		if (paymentType == null) {
			// With no payment type, or a REGULAR type without a payment setting, the slip date is
			// returned as is and the transfer-date step at the end is skipped.
			return slipDate;
		}

		// 通常処理
		if (PaymentDateType.REGULAR.equals(paymentType)) {

			PaymentSetting paymentSetting = hdr.getPaymentSetting();

			// 未設定時は処理スキップ
			if (paymentSetting == null) {
				return slipDate;
			}

			// 伝票日付から計算
			paymentDate = paymentSetting.getRegularPaymentDate(slipDate);
		} else {
			// 通常以外

			Date baseDate = DateUtil.addDay(DateUtil.getLastDate(slipDate), 1);

			// 月末＋１日以降の営業日を取得
			paymentDate = BizUtil.getNextBusinessDay(companyCode, baseDate, 1);
		}

		// 支払日が未定義の場合はスキップ
		if (!Util.isNullOrEmpty(paymentDate)) {
			// 振込日
			paymentDate = BizUtil.getDateTransferToAccount(companyCode, paymentDate, paymentType.value);
		}

		// Non-regular types start from the day after month end and take the company's next
		// business day from there. Any date found is then adjusted by BizUtil using the payment
		// type's value, and a null result is returned unchanged.
		return paymentDate;
	}

}
