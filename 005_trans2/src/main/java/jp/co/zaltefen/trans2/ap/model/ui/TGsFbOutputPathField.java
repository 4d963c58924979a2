/*
 * Output path field for remittance FB files, using the Gs controller in place of the default one.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

/**
 * 出金振込FBファイル出力先パスフィールド
 */
public class TGsFbOutputPathField extends TFbOutputPathField {

	@Override
	protected TFbOutputPathFieldController createController() {
		return new TGsFbOutputPathFieldController(this);
	}

}
