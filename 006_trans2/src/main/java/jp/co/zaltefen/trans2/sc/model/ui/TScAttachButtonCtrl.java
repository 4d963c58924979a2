/*
 * Controller for an attachment button: it owns the attachment list the button exposes, and each
 * change to that list ends in refresh, which swaps the button icon and rebuilds its tooltip. A
 * button click opens the attachment list dialog with only the entries whose FILE_FLG matches the
 * button's attach flag. setAttachments turns loaded byte data into result files, while addFile
 * appends new entries stamped with the current user's employee. Size and extension limits are read
 * once from client config when the class loads.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ToolTipManager;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;

/**
 * 添付ファイルボタンのコントローラ
 */
public class TScAttachButtonCtrl extends TController {

	/** 画面 */
	protected TScAttachButton btn = null;

	/** ファイル容量制限 */
	public static int maxFileSize = 4;

	/** 拡張子制限 */
	public static String[] supportFileExts = null;

	static {

		// If reading the property throws, the default of 4 is kept.
		try {
			maxFileSize = Util.avoidNullAsInt(ClientConfig.getProperty("trans.shipcost.use.attachment.max.size"));
		} catch (Throwable ex) {
			// 取得失敗時は既定値
		}

		// If reading the extension list throws, the limit falls back to PDF, XLS and XLSX.
		try {
			supportFileExts = ClientConfig.getProperties("trans.shipcost.attachment.support.file.exts");
		} catch (Throwable ex) {
			// 取得失敗時はデフォルトの拡張子
			supportFileExts = new String[] { ExtensionType.PDF.value, ExtensionType.XLS.value, ExtensionType.XLSX.value };
		}
	}

	/** 登録された添付ファイルリスト */
	protected List<SC_ATTACH> attachments = null;

	/**
	 * @param btn ボタン
	 */
	public TScAttachButtonCtrl(TScAttachButton btn) {
		// btn must be set first, because addEvents registers on it and init ends in refresh, which
		// sets the button's icon and tooltip.
		this.btn = btn;
		this.addEvents();
		this.init();
		// ToolTipManager.sharedInstance is shared by the whole application, so this 100 ms initial
		// delay applies to every tooltip, not only this button's.
		ToolTipManager.sharedInstance().setInitialDelay(100);
	}

	/**
	 * 画面イベントの設定
	 */
	protected void addEvents() {
		btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				attachFile();
			}

		});
	}

	/**
	 * 画面初期化
	 */
	public void init() {
		// Replaces the list with a new empty one, so clear drops entries of every flag, not just
		// this button's.
		attachments = new ArrayList<SC_ATTACH>();

		refresh();
	}

	/**
	 * ファイル添付画面の起動
	 */
	protected void attachFile() {

		try {
			TScAttachListDialogCtrl ctrl = createScAttachListDialogCtrl();
			List<SC_ATTACH> addlist = new ArrayList<SC_ATTACH>();
			// Filters by flag so the dialog shows only the entries for this button, e.g. with flag
			// 1 any entries with flag 0 are left out.
			if (getAttachments() != null) {
				for (SC_ATTACH mergelist : getAttachments()) {
					if (mergelist.getFILE_FLG() == btn.getAttachFlg()) {
						addlist.add(mergelist);
					}
				}
			}
			ctrl.setData(addlist);
			ctrl.show();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 添付ファイル一覧ダイアログのコントローラの作成
	 * 
	 * @return コントローラ
	 */
	protected TScAttachListDialogCtrl createScAttachListDialogCtrl() {

		// The panel constructor sets parent and the dialog constructor sets dialog, so a null
		// parent means the button lives in a dialog.
		if (btn.parent != null) {
			return new TScAttachListDialogCtrl(this.btn.parent, getProgramInfo(), this.btn);
		} else {
			return new TScAttachListDialogCtrl(this.btn.dialog, getProgramInfo(), this.btn);

		}
	}

	/**
	 * 登録されている添付ファイルリストを取得する
	 * 
	 * @return 添付ファイルリスト
	 */
	public List<SC_ATTACH> getAttachments() {
		return attachments;
	}

	/**
	 * 添付ファイルリストを設定する。
	 * 初期化等に使用する。
	 * 
	 * @param entity 添付ファイル情報
	 */
	public void setAttachments(List<SC_ATTACH> entity) {

		// Each entry that carries FILE_DATA is written to a result file, then gets that File and
		// has its data cleared; entries without data are left as they are.
		if (entity != null) {
			try {
				TPrinter printer = new TPrinter(true);

				for (SC_ATTACH bean : entity) {
					if (bean.getFILE_DATA() != null) {
						byte[] data = (byte[]) bean.getFILE_DATA();

						String tempFileName = printer.createResultFile(bean.getFILE_NAME(), data);

						File file = new File(tempFileName);
						bean.setFile(file);
						bean.setFileData(null);
					}
				}
			} catch (Exception ex) {
				// If writing fails, the remaining entries keep their byte data, but the list is
				// still assigned below.
				errorHandler(ex);
			}
		}

		// A null argument leaves attachments null, which refresh shows as the empty icon; addFile
		// recreates the list later.
		this.attachments = entity;
		refresh();
	}

	/**
	 * 添付ファイルを削除する。
	 * 
	 * @param entity 添付ファイル情報
	 */
	public void removeAttachment(List<SC_ATTACH> entity) {
		if (attachments != null) {
			for (SC_ATTACH bean : entity) {
				// Only entries with this button's flag are removed, each by List.remove, which
				// drops the first element equal to it.
				if (bean.getFILE_FLG() == btn.getAttachFlg()) {
					attachments.remove(bean);
				}
			}
		}

		refresh();
	}

	/**
	 * ファイルを設定する
	 * 
	 * @param filename ファイル名
	 * @param file ファイル
	 */
	public void addFile(String filename, File file) {
		if (attachments == null) {
			attachments = new ArrayList<SC_ATTACH>();
		}
		attachments.add(createEntity(filename, file));

		refresh();
	}

	/**
	 * 添付ファイル情報を生成する
	 * 
	 * @param filename ファイル名
	 * @param file ファイル
	 * @return 添付ファイル情報
	 */
	protected SC_ATTACH createEntity(String filename, File file) {

		SC_ATTACH bean = createBean();

		// Every pass of the loop writes the same fields onto the single new bean, so the result is
		// the same as one assignment: the current employee, the file name and File, a null
		// INP_DATE and the button's flag.
		if (attachments.size() != 0) {
			for (SC_ATTACH attach : attachments) {

				if (!Util.isNullOrEmpty(attach.getFILE_FLG())) {
					bean.setEMP_CODE(getUser().getEmployee().getCode());
					bean.setEMP_NAME(getUser().getEmployee().getName());
					bean.setEMP_NAME_S(getUser().getEmployee().getNames());
				} else if (getUser() != null && getUser().getEmployee() != null) {

					bean.setEMP_CODE(getUser().getEmployee().getCode());
					bean.setEMP_NAME(getUser().getEmployee().getName());
					bean.setEMP_NAME_S(getUser().getEmployee().getNames());
				}
				bean.setINP_DATE(null);
				bean.setFILE_NAME(filename);

				bean.setFile(file);
				bean.setFILE_FLG(btn.getAttachFlg());
			}
		} else {
			bean.setEMP_CODE(getUser().getEmployee().getCode());
			bean.setEMP_NAME(getUser().getEmployee().getName());
			bean.setEMP_NAME_S(getUser().getEmployee().getNames());
			bean.setINP_DATE(null);
			bean.setFILE_NAME(filename);

			bean.setFile(file);
			bean.setFILE_FLG(btn.getAttachFlg());
		}
		return bean;
	}

	/**
	 * 空の添付ファイル情報を生成する
	 * 
	 * @return 添付ファイル情報
	 */
	protected SC_ATTACH createBean() {
		return new SC_ATTACH();
	}

	/**
	 * ボタンの情報更新
	 */
	public void refresh() {

		// The icon reflects any entry in the list whatever its flag, whereas the tooltip below
		// lists only entries with this button's flag.
		if (attachments != null && !attachments.isEmpty()) {
			btn.setIconType(IconType.ATTACHMENT_COMPLETE);
		} else {
			btn.setIconType(IconType.ATTACHMENT);
		}

		setToolTipText();
	}

	/** 添付ファイルクリア */
	public void clear() {
		this.init();
	}

	/**
	 * ツールチップの設定
	 */
	public void setToolTipText() {

		String noneWord = getWord("C11611");
		String tooltip = "<html><font color=red><b>" + noneWord + "</b></font></html>";

		if (attachments != null && !attachments.isEmpty()) {

			String rightWord = getWord("C11613");
			StringBuilder sb = new StringBuilder();
			sb.append("<html>");
			sb.append("<b>" + rightWord + "</b>");
			sb.append("<br>");

			// Column width is at least 50, or the longest matching name's byte length plus one; a
			// 60-byte name gives 61.
			int max = 50;
			for (SC_ATTACH bean : attachments) {
				if (bean.getFILE_FLG() == btn.getAttachFlg()) {
					String key = bean.getFILE_NAME();
					max = Math.max(max, key.getBytes().length + 1);
				}
			}

			int i = 1;
			for (SC_ATTACH bean : attachments) {
				if (bean.getFILE_FLG() == btn.getAttachFlg()) {

					String key = bean.getFILE_NAME();
					// The row number is padded to 4, so rows read "1", "2" and so on in a
					// fixed-width column.
					String no = StringUtil.fillHtmlSpace(Integer.toString(i++), 4);
					String filename = StringUtil.fillHtmlSpace(key, max);
					sb.append("<b>" + no + "</b>");
					sb.append("<font color=blue>" + filename + "</font>");
					sb.append("<br>");

				}
			}
			sb.append("</html>");

			tooltip = sb.toString();
		}

		btn.setToolTipText(tooltip);
	}

	/**
	 * 直前のフォルダを保持するためのキー
	 * 
	 * @return 直前のフォルダを保持するためのキー
	 */
	protected String getFolderKeyName() {

		// Keying on the parent panel's class gives each panel type its own remembered folder;
		// buttons hosted in dialogs share one key.
		if (btn.parent != null) {
			return btn.parent.getClass().getName() + ".sc.attachment";
		} else {
			return "sc.attachment";
		}
	}

	/**
	 * フォルダの取得
	 * 
	 * @param type 種別
	 * @return 直前フォルダ
	 */
	protected File getPreviousFolder(String type) {
		String path = SystemUtil.getTemporaryDir();
		// The type is appended to the key, and saveFolder stores under ".chooser", so passing
		// ".chooser" reads back the saved folder.
		File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
		return dir;
	}

	/**
	 * 指定したフォルダをセーブします。
	 * 
	 * @param dir フォルダ
	 */
	protected void saveFolder(File dir) {
		String path = SystemUtil.getTemporaryDir();
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + ".chooser");
	}

	/**
	 * 
	 * 添付ファイルCHK設定
	 * 
	 * @return attachflg 添付ボタン
	 */
	public int getAttachFlg() {
		// The flag itself is held on the button, so the controller and the button always agree on
		// it.
		return btn.getAttachFlg();
	}

	/**
	 * 
	 * 添付ファイルCHK設定
	 * 
	 * @param attachflg 添付ボタン
	 */
	public void setAttachFlg(int attachflg) {
		btn.setAttachFlg(attachflg);
	}

	/**
	 * ファイルを設定する
	 * 
	 * @param filename ファイル名
	 * @param data ファイルデータ
	 * @deprecated ファイルから生成される
	 */
	@Deprecated
	public void addFile(String filename, byte[] data) {
		if (attachments == null) {
			attachments = new ArrayList<SC_ATTACH>();
		}
		// This older path keeps the raw bytes in FILE_DATA instead of a File.
		attachments.add(createEntity(filename, data));

		refresh();
	}

	/**
	 * 添付ファイル情報を生成する
	 * 
	 * @param filename ファイル名
	 * @param data ファイルデータ
	 * @return 添付ファイル情報
	 * @deprecated ファイルから生成される
	 */
	@Deprecated
	protected SC_ATTACH createEntity(String filename, byte[] data) {

		SC_ATTACH bean = createBean();

		// SC_ATTACHの設定
		if (getUser() != null && getUser().getEmployee() != null) {

			bean.setEMP_CODE(getUser().getEmployee().getCode());
			bean.setEMP_NAME(getUser().getEmployee().getName());
			bean.setEMP_NAME_S(getUser().getEmployee().getNames());
		}
		bean.setINP_DATE(null);
		bean.setFILE_NAME(filename);

		bean.setFILE_DATA(data);

		return bean;
	}
}
