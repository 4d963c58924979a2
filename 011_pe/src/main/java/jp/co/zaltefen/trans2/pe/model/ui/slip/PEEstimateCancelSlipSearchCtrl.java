/*
 * Sets up the estimate-cancel slip search by reusing the inherited slip search dialog with its
 * update-division combo hidden, and turns the dialog input into a SlipCondition. getCondition
 * copies the dialog's slip number, date range and remarks, plus the inherited slip types, data
 * kinds and other-system flag. It then narrows by the user's slip role, by lock state in modify
 * mode, to slips in the UPDATE state only, and to the estimate-cancel flag.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;
import jp.co.zaltefen.trans2.define.JornalIfType;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * [PE] 見積取消
 * 見積取消データ検索コントローラー
 */
public class PEEstimateCancelSlipSearchCtrl extends TSlipSearchCtrl {

	/**
	 * コンストラクタ
	 * 
	 * @param tMainView
	 */
	public PEEstimateCancelSlipSearchCtrl(TPanel tMainView) {
		// Once super returns, the inherited dialog field must already exist, because the
		// update-division combo is hidden on it right away.
		super(tMainView);

		// 更新区分を非表示
		dialog.cmbUpdDivision.setVisible(false);
	}

	/**
	 * ダイアログ生成。
	 */
	@Override
	protected TSlipSearchDialog createDialog(TPanel tMainView) {
		return new TSlipSearchDialog(tMainView);
	}

	/**
	 * 検索条件オブジェクト生成
	 * 
	 * @return 検索条件
	 */
	@Override
	protected SlipCondition getCondition() {
		SlipCondition condition = new SlipCondition();
		// 会社
		condition.setCompanyCode(getCompanyCode());
		// 伝票番号
		condition.setSlipNoLike(dialog.txtSlipNo.getText());
		// 伝票日付(自)
		condition.setSlipDateFrom(dialog.txtSlipDate.getStartDate());
		// 伝票日付(至)
		condition.setSlipDateTo(dialog.txtSlipDate.getEndDate());
		// 伝票摘要
		condition.setRemarksLike(dialog.txtSlipRemarks.getText());
		// 伝票種別
		condition.addSlipType(slipTypes);
		// データ種別
		condition.addDataKind(dataKinds);
		// 自システム以外含むフラグ
		condition.setIncludeOtherSystem(includeOtherSystem);
		// 集約しない
		condition.setGroupAccountOff();
		// ドメインとのIFの種類
		condition.setIfType(JornalIfType.ENTRY);

		// Outside modify mode, or when the role is SELF, the filter is the user's employee code
		// with the null-included flag set. In modify mode a DEPARTMENT role filters by the user's
		// department code instead. Any other role in modify mode gets no requester filter.
		if (!isModify || (getUser().getSlipRole() == SlipRole.SELF)) {
			// 登録入力者
			condition.setRequestEmpCode(getUser().getEmployee().getCode());
			condition.setRequestEmpCodeIncledNull(true);

		} else if (getUser().getSlipRole() == SlipRole.DEPARTMENT) {
			// 登録部門
			condition.setRequestDeptCode(getUser().getDepartment().getCode());
			condition.setRequestDeptCodeIncledNull(true);
		}

		// ロックなし
		if (isModify) {
			// The not-locked filter applies only in modify mode; a plain search also lists locked
			// slips.
			condition.setNotLocked();
		}

		// 登録済のみ
		condition.addSlipState(new SlipState[] { SlipState.UPDATE });

		// 見積取消フラグ
		condition.setEstimateCancelFlg(true);

		return condition;
	}

}
