/*
 * Decides where an FB file is written. If the payment policy fetched from PaymentPolicyManager
 * gives a path, that path is shown fixed in the label. Otherwise the folder chooser is shown, and
 * each choice is saved to a file under the system temporary directory named after the key.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import java.io.File;

import jp.co.zaltefen.trans.common.bizui.FolderSelectListener;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicyManager;

/**
 * TFbOutputPathFieldController
 */
public class TFbOutputPathFieldController extends TController {

	/** Viewオブジェクト */
	protected TFbOutputPathField field;

	/** キー名 */
	protected String key;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TFbOutputPathFieldController(final TFbOutputPathField field) {
		super();

		this.field = field;
		addViewEvent();
		init();
	}

	/**
	 * イベント追加
	 */
	protected void addViewEvent() {
		// 選択ボタンクリックイベント
		field.ctrlPath.setFolderSelectListener(new FolderSelectListener() {

			public void folderSelected(int status) {
				// Each selection is saved under the key with the .chooser suffix; nothing is saved
				// until setKey has given a non-empty key.
				saveFolder(field.ctrlPath.getSelectedFile(), ".chooser");
			}
		});

	}

	/**
	 * 画面の初期化処理
	 */
	protected void init() {
		try {
			PaymentPolicy policy = (PaymentPolicy) request(getModelClass(), "getFolderPass", new Object[] {});

			// A non-empty policy path is shown as fixed text; otherwise only the chooser is made
			// visible.
			if (!Util.isNullOrEmpty(getPolicyFilePath(policy))) {

				field.lblPath.setVisible(true);
				field.lblPath.setValue(getPolicyFilePath(policy));
			} else {

				field.ctrlPath.setVisible(true);
			}
		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * ポリシーから出力先パスを取得します。
	 * 
	 * @param policy
	 * @return 出力先パス
	 */
	protected String getPolicyFilePath(PaymentPolicy policy) {
		return policy.getFbOutputPath();
	}

	/**
	 * ModelClassを取得
	 * 
	 * @return ModelClass
	 */
	protected Class getModelClass() {
		return PaymentPolicyManager.class;
	}

	/**
	 * キーをセット
	 * 
	 * @param key
	 */
	public void setKey(String key) {
		// The key must be set before the previous folder is read, because the file name is built
		// from it.
		this.key = key;

		// 前回指定フォルダ取得
		File dir = getPreviousFolder(".chooser");
		field.ctrlPath.getField().setValue(dir);

	}

	/**
	 * フォルダを保存
	 * 
	 * @param dir フォルダ
	 * @param type 拡張子
	 */
	protected void saveFolder(File dir, String type) {
		if (Util.isNullOrEmpty(key)) {
			// 未設定時は処理しない
			return;
		}

		String path = SystemUtil.getTemporaryDir();
		// For key "pay", the file is the temporary directory, the separator, and then
		// "pay.chooser".
		FileUtil.saveObject(dir, path + File.separator + key + type);
	}

	/**
	 * 前回フォルダを取得
	 * 
	 * @param type 拡張子
	 * @return 前回フォルダ
	 */
	protected File getPreviousFolder(String type) {
		String path = SystemUtil.getTemporaryDir();
		File dir = (File) FileUtil.getObject(path + File.separator + key + type);

		return dir;
	}

	/**
	 * 出力先パスを取得
	 * 
	 * @return 出力先パス
	 */
	public String getPath() {
		// Whichever control init made visible holds the path, so that visibility decides which
		// value is returned.
		if (field.ctrlPath.isVisible()) {
			return field.ctrlPath.getValue();
		}
		return field.lblPath.getValue();
	}

}
