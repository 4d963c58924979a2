/*
 * Prepares a monthly pattern slip for saving. It stamps the input or update fields on the header,
 * clears the SWK_SYO approver and date unless the slip state is APPROVE, and records the user and
 * program codes. It also empties the SWK_KESI_* and SWK_SOUSAI_* date and number fields on every
 * detail.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.GLSlipLogic;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 月次パターン伝票Logic
 */
public class MonthlyPatternSlipLogic extends GLSlipLogic {

	@Override
	public void buildBaseSlip(Slip slip) {

		// The cast is unconditional, so passing any other Slip subtype fails with
		// ClassCastException.
		MonthlyPatternSlip mpSlip = (MonthlyPatternSlip) slip;
		GL_SWK_MPTN_HDR hdr = mpSlip.getHeader();

		// 新規の場合 更新の場合にそれぞれの項目をセット
		if (mpSlip.isNew()) {

			hdr.setINP_DATE(getNow());
			hdr.setSWK_INP_DATE(getNow());

			// 依頼日がない場合は依頼部門、依頼担当者、依頼日をセット
			if (hdr.getSWK_IRAI_DATE() == null) {
				hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
				hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
				hdr.setSWK_IRAI_DATE(getNow());
			}

		} else {
			// An existing slip gets its update count raised by one per save, e.g. 2 becomes 3.
			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
			hdr.setUPD_DATE(getNow());
		}

		// 承認以外の場合伝票承認情報を破棄
		if (!hdr.getSlipState().equals(SlipState.APPROVE)) {
			hdr.setSWK_SYO_EMP_CODE(null);
			hdr.setSWK_SYO_DATE(null);
		}

		hdr.setUSR_ID(getUserCode());
		hdr.setPRG_ID(getProgramCode());

		for (SWK_DTL detail : slip.getDetails()) {
			detail.setSWK_KESI_DATE(null);
			detail.setSWK_KESI_DEN_NO(null);
			detail.setSWK_SOUSAI_DATE(null);
			detail.setSWK_SOUSAI_DEN_NO(null);
		}
	}
}
