/*
 * Narrows the acquisition controller's status handling: the status field is disabled on every
 * call, new assets are set to status 0, and existing assets keep their stored status, unless that
 * status is 1.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 限定取得画面コントローラ
 */
public class FA0012LimitedAcuqisitionPanelCtrl extends FA0011AcquisitionPanelCtrl {
	
	/**
	 * @see jp.co.zaltefen.trans2.fa.ui.FA0011AcquisitionPanelCtrl#initializeStatusField(jp.co.zaltefen.trans2.fa.entity.asset.Fa,
	 *      jp.co.zaltefen.trans2.fa.ui.FA0011AcquisitionPanelCtrl.Mode)
	 * @param bean
	 * @param mode
	 * @throws TException
	 */
	@Override
	protected void initializeStatusField(Fa bean, Mode mode) throws TException {

		dialog.statusField.setEnabled(false);
		
		if (mode == Mode.NEW) {
			// 新規登録時はステータス0で登録する
			dialog.statusField.setSelected(0);
		} else {
			// 契約(ステータス1)だった場合、限定取得画面からの修正不可
			if (bean.getBase().getSTATUS_KBN() == 1) {
				// Thrown after the field has already been disabled, so no status is selected for
				// this bean.
				throw new TException("You are not granted to edit contract asset.");
			} else {
				dialog.statusField.setSelected(bean.getBase().getSTATUS_KBN());
			}
		}
	}
}
