package jp.co.zaltefen.trans2.sc.model.ui;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;

/**
 * 添付ファイルボタン
 */
public class TScAttachButton extends TImageButton {

	/** 親パネル */
	public TPanel parent = null;

	/** ダイアログ */
	public TDialog dialog = null;

	/** 添付ファイルコントローラー */
	public TScAttachButtonCtrl controller = null;

	/** 添付ファイルレコードフラグ */
	public int attachflg = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親パネル
	 */
	public TScAttachButton(TPanel parent) {

		// Only one of parent and dialog is set. The controller checks parent first and falls back
		// to dialog when it is null.
		this.parent = parent;

		// The owner must be stored before the controller is built. The controller constructor
		// attaches the click listener and sets the icon and tooltip on this button straight away.
		controller = createController();
		allocateComponents();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param dialog 親ダイアログ
	 */
	public TScAttachButton(TDialog dialog) {

		this.dialog = dialog;

		controller = createController();
		allocateComponents();
	}

	/**
	 * UIの組み立て
	 */
	protected void allocateComponents() {

		setSize(16, 16);
		// The button does not take keyboard focus when clicked.
		setFocusable(false);
	}

	/**
	 * コントローラー作成
	 * 
	 * @return コントローラー
	 */
	protected TScAttachButtonCtrl createController() {
		return new TScAttachButtonCtrl(this);
	}

	/**
	 * コントローラを取得します。
	 * 
	 * @return コントローラ
	 */
	public TScAttachButtonCtrl getController() {
		return controller;
	}

	/**
	 * アイコンを設定し、再描画します。
	 * 
	 * @param iconType アイコン
	 */
	@Override
	public void setIconType(IconType iconType) {
		super.setIconType(iconType);
		// Repaints at once so a change between the empty and attached icons shows without waiting
		// for another redraw.
		repaint();
	}

	/**
	 * 登録されている添付ファイルリストを取得する
	 * 
	 * @return 添付ファイルリスト
	 */
	public List<SC_ATTACH> getAttachments() {
		// Returns the controller's own list with entries for every flag, not only this button's
		// flag.
		return controller.getAttachments();
	}

	/**
	 * 添付ファイルリストを設定する。
	 * 初期化等に使用する。
	 * 
	 * @param entity 添付ファイル情報
	 */
	public void setAttachments(List<SC_ATTACH> entity) {
		controller.setAttachments(entity);
	}

	/**
	 * 添付ファイルリストを削除する。
	 * 
	 * @param entity 添付ファイル情報
	 */
	public void removeAttachment(List<SC_ATTACH> entity) {
		controller.removeAttachment(entity);
	}

	/**
	 * ファイルを設定する
	 * 
	 * @param filename ファイル名
	 * @param file ファイル
	 */
	public void addFile(String filename, File file) {
		controller.addFile(filename, file);
	}

	/** 添付ファイルクリア */
	public void clear() {
		controller.clear();
	}

	/**
	 * 添付ファイルCHK設定
	 * 
	 * @return attachflg 添付ボタン
	 */
	public int getAttachFlg() {
		return attachflg;
	}

	
	/**
	 * 添付ファイルCHK設定
	 * 
	 * @param fileflg 添付ボタン
	 */
	public void setAttachFlg(int fileflg) {
		// This flag picks which attachments this button lists, removes and tags when adding. Set
		// it before files are added or the dialog is opened.
		attachflg = fileflg;
	}

	/**
	 * ファイルを設定する
	 * 
	 * @param filename ファイル名
	 * @param data ファイル
	 * @deprecated ファイルから生成される
	 */
	@Deprecated
	public void addFile(String filename, byte[] data) {
		controller.addFile(filename, data);
	}

}
