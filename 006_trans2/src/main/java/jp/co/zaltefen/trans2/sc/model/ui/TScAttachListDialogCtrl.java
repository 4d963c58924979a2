/*
 * Drives the attachment list dialog for a shipping cost order: it builds the dialog, wires its
 * add, open, delete and close buttons, and fills its table from a list of SC_ATTACH beans.
 * Attachments live in one of two places. When an attach button is passed in, the button holds the
 * list and every add or delete goes through it. Otherwise the order given to setSlip holds the
 * list, and each add or delete is also sent to ScAttachmentManager through request. setSlip or
 * setData must run before the add and delete handlers, because both read the table rows and,
 * without a button, the order.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;
import jp.co.zaltefen.trans2.sc.model.attach.ScAttachmentManager;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;

/**
 * 添付ファイル一覧ダイアログのコントローラー
 */
public class TScAttachListDialogCtrl extends TController {

    /** 親パネル */
    protected TPanel parent;

    /** 親ダイアログ */
    protected TDialog parentDialog;

    /** 画面部品 */
    protected TScAttachListDialog dialog = null;

    /** 添付ファイルボタン */
    protected TScAttachButton attachButton;

    /** 伝票情報 */
    protected ShipCostOrder Order = null;

    /**
     * コンストラクタ.
     * 
     * @param parent
     * @param prgInfo
     */
    public TScAttachListDialogCtrl(TPanel parent, TClientProgramInfo prgInfo) {
        // Delegates with no attach button, so attachments are kept on the order given to setSlip.
        this(parent, prgInfo, null);
    }

    /**
     * コンストラクタ.
     * 
     * @param parent
     * @param prgInfo
     * @param attachButton
     */
    public TScAttachListDialogCtrl(TPanel parent, TClientProgramInfo prgInfo, TScAttachButton attachButton) {
        // The fields are set before createView because it picks the owner window from parent;
        // initView and addEvents then need the created dialog.
        this.parent = parent;
        this.prgInfo = prgInfo;
        this.attachButton = attachButton;
        this.dialog = createView();
        initView();
        addEvents();
    }

    /**
     * コンストラクタ.
     * 
     * @param parentDialog
     * @param prgInfo
     */
    public TScAttachListDialogCtrl(TDialog parentDialog, TClientProgramInfo prgInfo) {
        this(parentDialog, prgInfo, null);
    }

    /**
     * コンストラクタ.
     * 
     * @param parentDialog
     * @param prgInfo
     * @param attachButton
     */
    public TScAttachListDialogCtrl(TDialog parentDialog, TClientProgramInfo prgInfo, TScAttachButton attachButton) {
        // Same order of steps as the panel constructor; parent stays null here, so createView uses
        // parentDialog as the owner.
        this.parentDialog = parentDialog;
        this.prgInfo = prgInfo;
        this.attachButton = attachButton;
        this.dialog = createView();
        initView();
        addEvents();
    }

    protected TScAttachListDialog createView() {

        // The panel constructors leave parentDialog null and the dialog constructors leave parent
        // null, so exactly one of the two owners is used.
        if (parent != null) {
            return new TScAttachListDialog(getCompany(), parent.getParentFrame());
        }

        return new TScAttachListDialog(getCompany(), parentDialog);
    }

    /**
     * 画面取得
     * 
     * @return 画面
     */
    @Override
    public TScAttachListDialog getView() {
        return dialog;
    }

    /**
     * コンポーネント初期化
     */
    protected void initView() {
        // プログラム情報がある場合は追加・削除ボタンを非表示
        if (prgInfo != null) {

            // A non-null program info hides add and delete, leaving only open and close, so the
            // list can only be viewed.
            getView().btnAdd.setVisible(false);
            getView().btnDelete.setVisible(false);
        }

        // Multiple selection lets the open and delete handlers act on every selected row in one
        // click.
        getView().tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * イベント追加
     */
    protected void addEvents() {

        // [追加]ボタン
        dialog.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnAdd_Click();
            }
        });

        // [編集]ボタン
        dialog.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDrillDown_Click();
            }
        });

        // [削除]ボタン
        dialog.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnDelete_Click();
            }
        });

        // [閉じる]ボタン
        dialog.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnClose_Click();
            }
        });
    }

    /**
     * 添付
     * 
     */
    protected void btnAdd_Click() {

        try {
            // ファイル選択ダイアログ
            TFileChooser fc = new TFileChooser();
            fc.setAcceptAllFileFilterUsed(false);
            fc.setMultiSelectionEnabled(true);

            // 初回保存フォルダをセット
            File dir = getPreviousFolder(".chooser");
            if (dir != null) {
                fc.setCurrentDirectory(dir);
            }

            // 対応するファイルのみ絞込み表示する
            TFileFilter filter = new TFileFilter(getWord("C11613"), TScAttachButtonCtrl.supportFileExts);
            fc.setFileFilter(filter);

            // 選択
            if (TFileChooser.FileStatus.Selected != fc.show(dialog)) {
                return;
            }

            TFile[] tFiles = fc.getSelectedTFiles();
            if ((tFiles == null) || (tFiles.length == 0)) {
                return;
            }

            // Files are handled in order, and a failing file returns from the whole handler, so
            // files after it are not added while those before it stay added.
            for (int i = 0; i < tFiles.length; i++) {

                File file = tFiles[i].getFile();
                String path = file.getPath();
                String filename = file.getName();

                // 圧縮
                byte[] data = null;

                // Each file is zipped under its own name, and the compressed bytes serve only the
                // size and null checks below; addFile receives the original File. The limit
                // compares compressed bytes: with a maxFileSize of 5 the bound is 5 × 1024 × 1024
                // = 5,242,880 bytes.
                try {
                    // 圧縮
                    data = ResourceUtil.zipBinary(filename, ResourceUtil.readBinarry(path));

                } catch (FileNotFoundException e) {
                    // ファイルが存在しないエラー
                    showMessage(e.getMessage());
                    // A missing file shows the exception message and also stops the remaining
                    // files.
                    return;
                }

                // ファイルサイズチェック
                if (data != null && data.length > TScAttachButtonCtrl.maxFileSize * (1024 * 1024)) {
                    // 以下のファイルが添付ファイルサイズ上限[{0}MB]を超えておりアップロードできません。
                    showMessage("I00446", TScAttachButtonCtrl.maxFileSize);
                    return;
                }

                // A null zip result ends the handler silently, with no message.
                if (data == null) {
                    return;
                }

                // データ追加
                addFile(filename, file);

                // Only the first file's location is remembered; saveFolder stores the File object
                // itself, which getPreviousFolder later hands to setCurrentDirectory.
                if (i == 0) {
                    // フォルダ保存
                    saveFolder(file);
                }

            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 添付ファイルをリストに追加
     * 
     * @param filename
     * @param data ファイル
     */
    protected void addFile(String filename, File data) {

        try {

            // 添付ボタンがある場合はボタン側で保持する
            if (attachButton != null) {

                // The button keeps the file, and the table is rebuilt from the button's full list
                // so the new row appears.
                attachButton.addFile(filename, data);

                setData(attachButton.getAttachments());
            } else {

                // 画面上で添付ファイルエンティティ作成
                SC_ATTACH bean = createEntity(filename, data);

                // save
                Order.getAttachments().add(bean);

                // Order must have been set by setSlip; the bean is added to its list and sent to
                // ScAttachmentManager's entry, and the table is rebuilt from the order's list.
                request(getModelClass(), "entry", bean);

                setData(Order.getAttachments());
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * DTO作成
     * 
     * @param filename ファイル名
     * @param data
     * @return DTO
     */
    protected SC_ATTACH createEntity(String filename, File data) {

        // Fields are filled only when there is no button, or when the button's attach flag equals
        // the FILE_FLG the fresh bean starts with; otherwise the bean is returned with its
        // defaults only.
        SC_ATTACH bean = createBean();

        if (attachButton == null || attachButton.getAttachFlg() == bean.getFILE_FLG()) {

            // Employee fields stay unset when no user or employee is known.
            if (getUser() != null && getUser().getEmployee() != null) {
                bean.setEMP_CODE(getUser().getEmployee().getCode());
                bean.setEMP_NAME(getUser().getEmployee().getName());
                bean.setEMP_NAME_S(getUser().getEmployee().getNames());
            }

            bean.setINP_DATE(Util.getCurrentDate());

            bean.setFILE_NAME(filename);

            // ファイル
            bean.setFile(data);

            bean.setKAI_CODE(getCompanyCode());
            bean.setORDER_NO(Order.getOrderno());
            bean.setPRG_ID(getProgramCode());
            bean.setUSR_ID(getUserCode());

            // SEQ follows the visible row count: with three rows shown, the new bean gets SEQ 4.
            // Rows hidden by the flag filter in setData are not counted.
            bean.setSEQ(dialog.tbl.getRowCount() + 1);

        }

        return bean;
    }

    /**
     * エンティティ生成
     * 
     * @return SC_ATTACH
     */
    protected SC_ATTACH createBean() {
        // Subclasses can override this to return another SC_ATTACH type, and createEntity fills
        // whatever it returns.
        return new SC_ATTACH();
    }

    /**
     * 保存フォルダのキー名称取得
     * 
     * @return キー名称
     */
    protected String getFolderKeyName() {

        // With a panel owner the key is the panel's class name plus ".sc.attachment", for example
        // a.b.MyPanel.sc.attachment, so each screen remembers its own folder; dialog owners share
        // the plain key.
        if (parent != null) {
            return parent.getClass().getName() + ".sc.attachment";
        }

        return "sc.attachment";
    }

    /**
     * 前回保存フォルダ参照
     * 
     * @param type
     * @return フォルダ
     */
    protected File getPreviousFolder(String type) {

        String path = SystemUtil.getTemporaryDir();
        // Reads the object stored at temporary dir + separator + key + type and casts it to File;
        // with type ".chooser" this is the path written by saveFolder.
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

        return dir;
    }

    /**
     * フォルダ保存
     * 
     * @param dir
     */
    protected void saveFolder(File dir) {
        String path = SystemUtil.getTemporaryDir();
        // Writes under the same key and ".chooser" suffix that btnAdd_Click reads back.
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + ".chooser");
    }

    /**
     * 選択画像のドリルダウン
     * 
     */
    protected void btnDrillDown_Click() {

        try {
            boolean isSelected = false;

            // Every selected row is opened in turn; an exception on one row stops the rest.
            for (int row : dialog.tbl.getSelectedRows()) {

                // 選択した伝票のBEANを取得する
                SC_ATTACH bean = getBean(row);

                // In-memory bytes are previewed through TPrinter first. Rows that setData
                // converted carry only a temporary file, which the system opens instead.
                if (bean.getFILE_DATA() != null) {

                    // ファイルを実行する
                    TPrinter printer = new TPrinter(true);
                    printer.preview((byte[]) bean.getFILE_DATA(), bean.getFILE_NAME());

                } else if (bean.getFile() != null) {

                    // テンポラリ上のファイルを実行する
                    SystemUtil.executeFile(bean.getFile().getPath());
                }

                // Set even when a bean has neither bytes nor a file, so such a row counts as
                // selected without anything being opened.
                isSelected = true;
            }

            // 何も選択されていない場合
            if (!isSelected) {
                showMessage(dialog, "I00043");
                return;
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 選択した添付ファイルの削除
     * 
     */
    protected void btnDelete_Click() {
        try {
            // Beans are collected before the confirmation, so the prompt only appears when at
            // least one row is selected.
            List<SC_ATTACH> list = new ArrayList<SC_ATTACH>();
            for (int row : dialog.tbl.getSelectedRows()) {
                SC_ATTACH bean = getBean(row);
                list.add(bean);
            }

            // 対象0件
            if (list.size() == 0) {
                showMessage(dialog, "I00043");
                return;
            }

            // 削除してよいかを確認する
            if (!showConfirmMessage("Q00016")) {
                return;
            }

            // 添付ボタンがある場合はボタン側から削除する
            if (attachButton != null) {

                // The button removes the beans, and the table is rebuilt from what the button
                // still holds.
                attachButton.removeAttachment(list);

                setData(attachButton.getAttachments());

            } else {

                // Deletes on the server, then reloads the order's attachments by company code and
                // order number instead of editing the local list, so the table shows what the get
                // request returns.
                request(getModelClass(), "delete", list);

                List<SC_ATTACH> attach = (List) request(getModelClass(), "get", getCompanyCode(),
                        Order.getOrderno());

                Order.setAttachments(attach);

                setData(Order.getAttachments());
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Used for the entry, delete and get requests; overriding it points all three at another
     * class.
     */
    protected Class getModelClass() {
        return ScAttachmentManager.class;
    }

    /**
     * 閉じる
     * 
     */
    protected void btnClose_Click() {
        // Only hides the dialog, so show can display it again with the same rows.
        dialog.setVisible(false);
    }

    /**
     * 伝票の設定
     * 
     * @param dtl 伝票
     */
    public void setSlip(ShipCostOrder dtl) {

        // Stores the order for later add and delete calls, then shows its attachments; a null dtl
        // throws here.
        this.Order = dtl;

        setData(dtl.getAttachments());

    }

    /**
     * データのセット
     * 
     * @param list リスト
     */
    public void setData(List<SC_ATTACH> list) {

        // The table is cleared first, so a null list leaves it empty.
        dialog.tbl.removeRow();

        if (list == null) {
            return;
        }

        try {

            // Each bean holding bytes has them written to a temporary file through TPrinter; the
            // file is then attached and the bytes are dropped, so opening the row later takes the
            // file branch in btnDrillDown_Click.
            TPrinter printer = new TPrinter(true);

            for (SC_ATTACH bean : list) {

                if (bean.getFILE_DATA() != null) {

                    byte[] data = (byte[]) bean.getFILE_DATA();

                    // テンポラリフォルダに変更
                    String tempFileName = printer.createResultFile(bean.getFILE_NAME(), data);

                    File file = new File(tempFileName);

                    bean.setFile(file);

                    bean.setFileData(null);
                }

            }

        } catch (Exception ex) {
            // A failure is reported, but the rows are still added below; beans not yet converted
            // keep their bytes.
            errorHandler(ex);
        }

        for (SC_ATTACH bean : list) {

            // Only attachments whose FILE_FLG equals the button's attach flag are shown; without a
            // button all are shown.
            if (attachButton == null || attachButton.getAttachFlg() == bean.getFILE_FLG()) {
                dialog.tbl.addRow(getRow(bean));
            }
        }

        // The first row is selected and focused so open and delete work without a click.
        if (dialog.tbl.getRowCount() > 0) {
            dialog.tbl.setRowSelection(0);
            dialog.tbl.requestFocus();
        }
    }

    /**
     * ViewData用
     * 
     * @param list
     */
    public void setViewData(List<SC_ATTACH> list) {

        // Unlike setData, no bytes are moved to temporary files and no flag filter applies: every
        // bean is shown as given.
        dialog.tbl.removeRow();

        if (list == null) {
            return;
        }

        for (SC_ATTACH bean : list) {
            dialog.tbl.addRow(getRow(bean));
        }

        if (dialog.tbl.getRowCount() > 0) {
            dialog.tbl.setRowSelection(0);
            dialog.tbl.requestFocus();
        }
    }

    /**
     * 画面表示
     * 
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 画面の一覧にセットする
     * 
     * @param bean
     * @return 画面の一覧の行
     */
    protected List getRow(SC_ATTACH bean) {

        // Column order must match the table: the bean itself first, where getBean reads it, then
        // employee code, employee name, input date and file name.
        List list = new ArrayList();
        list.add(bean);

        list.add(bean.getEMP_CODE());
        list.add(bean.getEMP_NAME());

        // タイムスタンプ型での表示確認
        if (bean.getINP_DATE() == null) {
            // A null input date shows the C02929 word instead of a timestamp.
            list.add(getWord("C02929"));
        } else {
            list.add(DateUtil.toYMDHMSString(bean.getINP_DATE()));
        }

        list.add(bean.getFILE_NAME());

        return list;
    }

    /**
     * 行BEAN
     * 
     * @param row
     * @return BEAN
     */
    protected SC_ATTACH getBean(int row) {
        // Reads the bean that getRow stored in the row's bean column.
        return (SC_ATTACH) getView().tbl.getRowValueAt(row, TScAttachListDialog.SC.bean);
    }
}
