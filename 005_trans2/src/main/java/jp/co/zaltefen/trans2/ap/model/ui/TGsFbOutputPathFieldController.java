/*
 * Same folder handling as its parent, except that the fixed path comes from the policy's
 * remittance output path instead of its FB output path.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;

/**
 * TGsFbOutputPathFieldController
 */
public class TGsFbOutputPathFieldController extends TFbOutputPathFieldController {

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TGsFbOutputPathFieldController(TFbOutputPathField field) {
		super(field);
	}

	@Override
	protected String getPolicyFilePath(PaymentPolicy policy) {
		return policy.getRemmitanceOutputPath();
	}

}
