/*
 * Panel for choosing the FB file output folder. It holds a folder chooser and a read-only label,
 * both hidden at layout time, and its controller then shows one of them depending on the payment
 * policy. Components are created and laid out before the controller is made, because the
 * controller's constructor changes their visibility.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import java.awt.FlowLayout;

import jp.co.zaltefen.trans.common.bizui.TFolderSettingField;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * FBファイル出力先パスフィールド
 */
public class TFbOutputPathField extends TPanel {

	/** フォルダ選択 */
	public TFolderSettingField ctrlPath;

	/** フォルダ名表示 */
	public TLabelField lblPath;

	/** コントローラ */
	protected TFbOutputPathFieldController controller;

	/**
	 * コンストラクタ
	 */
	public TFbOutputPathField() {
		initComponents();
		allocateComponents();

		controller = createController();
	}

	/**
	 * コントローラ生成
	 * 
	 * @return Controller
	 */
	protected TFbOutputPathFieldController createController() {
		return new TFbOutputPathFieldController(this);
	}

	/**
	 * 部品初期化
	 */
	protected void initComponents() {
		ctrlPath = new TFolderSettingField();
		lblPath = new TLabelField();
	}

	/**
	 * レイアウト
	 */
	protected void allocateComponents() {

		// The panel is 540 by 30 with a left-aligned flow layout. Each child is 520 by 20, and the
		// label splits into 50 for its caption and 400 for its non-editable value.
		TGuiUtil.setComponentSize(this, 540, 30);

		setLayout(new FlowLayout(FlowLayout.LEFT));

		TGuiUtil.setComponentSize(ctrlPath, 520, 20);
		ctrlPath.setLangMessageID("C11400"); // FBファイル出力先パス
		ctrlPath.setVisible(false);
		add(ctrlPath);

		TGuiUtil.setComponentSize(lblPath, 520, 20);
		lblPath.setLangMessageID("C11400"); // FBファイル出力先パス
		lblPath.setLabelSize(50);
		lblPath.setFieldSize(400);
		lblPath.getField().setEditable(false);
		lblPath.setVisible(false);

		add(lblPath);
	}

	/**
	 * タブインデックスセット
	 * 
	 * @param no
	 */
	public void setTabControlNo(int no) {
		ctrlPath.setTabControlNo(no);
	}

	/**
	 * キーを設定
	 * 
	 * @param key
	 */
	public void setKey(String key) {
		// Setting the key also loads the folder last saved under it into the chooser.
		controller.setKey(key);
	}

	/**
	 * 出力先パスを取得
	 * 
	 * @return 出力先パス
	 */
	public String getPath() {
		return controller.getPath();
	}

}
