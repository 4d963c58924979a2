/*
 * Lists image master records in a table and lets the user replace or remove each record's image,
 * then saves all the records back together. start builds the panel, wires the button and selection
 * listeners, and disables Change, Clear and Entry. Search asks ImageMasterManager for "getData"
 * and fills rows whose zero-width first column holds each TcImgMst record. Change and Clear edit
 * the selected row's icon and that record's image bytes in place and enable Entry. Entry takes the
 * record from every row and sends the whole list to "setData". The last folder picked in the file
 * chooser is kept between uses under a per-screen key.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.gui.TTableColumn;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.image.ImageMasterManager;
import jp.co.zaltefen.trans2.tc.model.image.ImgUseType;
import jp.co.zaltefen.trans2.tc.model.image.TcImgMst;

/**
 * 画像マスター画面コントローラー
 */
public class TC0080ImageMasterPanelCtrl extends TController implements TExclusive {

    /**
     * Built by createMainView; every handler reads its table and buttons, so start must have run
     * before any event arrives.
     */
    protected TC0080ImageMasterPanel mainView = null;

    /**
     * Placeholder shown for records with no image bytes and for rows cleared by Clear; its height
     * also sets the height of those rows.
     */
    protected ImageIcon noImage = null;

    /**
     * カラム定義
     */
    public enum ColDefData {
        /** Bean */
        bean,
        /** 区分のノート */
        note,
        /** 区分の画像 */
        img,
    }

    /**
     * 初期表示
     */
    public void start() {

        // Any exception while building or wiring the screen goes to errorHandler, and the panel is
        // not made visible.
        try {

            // 画面生成・初期化
            createMainView();

            // コントロールにコントローラを割り当て
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        // Loaded before the table exists because btnSearch_Click and btnClear_Click both depend on
        // it.
        this.noImage = ResourceUtil.getImage(getClass(), "images/noImage.png");

        mainView = new TC0080ImageMasterPanel();
        // テーブルヘッダーの設定
        setTableHeader();
        // イベントの設定
        addMainViewEvent();
        // Renderers are set only after the columns are added, because setCellRender walks the
        // current column model from index 1 and leaves the bean column alone.
        mainView.tblData.setCellRender();
    }

    /**
     * テーブルヘッダーの設定
     */
    protected void setTableHeader() {

        // Column widths are given as multiples of this, so the note column is 48 × 9 = 432 wide
        // and the image column 70 × 9 = 630.
        int fs = 9;

        // Width 0 keeps the record out of sight while Change, Clear and Entry still read it back
        // by row.
        mainView.tblData.addColumn(new TTableColumn(ColDefData.bean, "", 0));
        mainView.tblData.addColumn(new TTableColumn(ColDefData.note, "C00173", 48 * fs, 0));
        mainView.tblData.addColumn(new TTableColumn(ColDefData.img, "画像", 70 * fs, 0));
    }

    /**
     * イベントの設定
     */
    protected void addMainViewEvent() {

        // 検索ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Each handler catches its own exceptions, so the default cursor is restored once
                // the handler returns.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 変更ボタン
        mainView.btnChange.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnChange_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタン
        mainView.btnClear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClear_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 登録ボタン
        mainView.btnEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEntry_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // セレクト
        mainView.tblData.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Skips the intermediate events of a selection still being dragged, so the buttons
                // react once per settled selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                tblData_Select();
            }
        });

    }

    /**
     * 画面の初期値設定
     */
    protected void initMainView() {
        // コントロールを無効にする
        mainView.btnChange.setEnabled(false);
        // Only Search is usable at first: Change and Clear wait for a row selection, and Entry
        // waits for an edit.
        mainView.btnClear.setEnabled(false);
        mainView.btnEntry.setEnabled(false);
    }

    /**
     * 検索押下
     */
    protected void btnSearch_Click() {
        // The existing rows are removed first, so a repeated search replaces the table instead of
        // appending to it. If the request fails, the table stays empty.
        try {
            // テーブルクリア
            mainView.tblData.removeRow();

            // 画像マスターを取得
            List<TcImgMst> list = (List<TcImgMst>) request(ImageMasterManager.class, "getData");

            // Each record becomes one row holding its bean, the note for its use type, and its
            // icon.
            for (TcImgMst imgMst : list) {
                // 取得した画像マスターを画面に表示
                List col = new ArrayList();
                col.add(imgMst); // Bean
                col.add(ImgUseType.getNote(imgMst.getUseType())); // 区分のノート
                ImageIcon image = imgMst.getImg() != null ? ImageIconUtil.toImageIcon(imgMst.getImg()) : this.noImage; // 画像
                col.add(image);
                mainView.tblData.addRow(col);
                // The row height follows the icon plus 10, so a 40-high icon gives a 50-high row.
                mainView.tblData.setLastRowHeight(image.getIconHeight() + 10); // 行のサイズの指定
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 変更押下
     */
    protected void btnChange_Click() {
        try {
            // ファイル選択ダイアログ
            TFileChooser fc = new TFileChooser();
            // The chooser opens in the folder saved after the last successful pick; if nothing is
            // stored, it keeps its default folder.
            File dir = getPreviousFolder(".chooser");
            if (dir != null) {
                fc.setCurrentDirectory(dir);
            }
            // フィルター
            TFileFilter filter = new TFileFilter(getWord("C02770"), new String[] { "gif", "png", "jpg", "jpeg" });
            fc.setFileFilter(filter);
            // Cancel, or any status other than Selected, ends the handler with no change.
            if (TFileChooser.FileStatus.Selected != fc.show(mainView)) {
                return;
            }

            File file = fc.getSelectedFile();
            if (file == null) {
                return;
            }

            // 保存フォルダ
            saveFolder(fc.getCurrentDirectory(), ".chooser");
            // The chosen folder is already saved by this point, even if the size check below
            // rejects the image.
            ImageIcon image = new ImageIcon(file.getPath());

            // 行位置
            int row = this.mainView.tblData.getSelectedRow();
            // Bean
            TcImgMst bean = (TcImgMst) this.mainView.tblData.getRowValueAt(row, ColDefData.bean);

            // 画像サイズをマスターと比較
            Dimension mustSize = ImgUseType.getMaxSize(bean.getUseType());
            // An image larger than the use type's limit in either dimension is refused, and the
            // row and record stay as they were. For example, with a 100×50 limit, a 120×40 image
            // fails on its width.
            if (image.getIconWidth() > (int) mustSize.getWidth() //
                || image.getIconHeight() > (int) mustSize.getHeight()) {
                showMessage("選択された画像は指定可能なサイズを超えています。");
                return;
            }

            // 画像設定
            this.mainView.tblData.setRowValueAt(image, row, ColDefData.img);
            // 行のサイズ指定
            this.mainView.tblData.seRowHeight(row, image.getIconHeight() + 10);

            // 変更したイメージを保存
            String fileFormat = ImageIconUtil.getFormat(file.getName());
            // The record's bytes are re-encoded in the format taken from the file name. Nothing
            // reaches the master until Entry sends the list.
            bean.setImg(ImageIconUtil.toByteArray(image, fileFormat));

            // 登録ボタン有効化
            this.mainView.btnEntry.setEnabled(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnClear_Click() {
        try {
            // 行位置
            int row = this.mainView.tblData.getSelectedRow();
            // 画像設定
            this.mainView.tblData.setRowValueAt(this.noImage, row, ColDefData.img);
            // The row's bean loses its image as Change sets a new one; Entry stores the beans.
            ((TcImgMst) this.mainView.tblData.getRowValueAt(row, ColDefData.bean)).setImg(null);
            // 行のサイズ指定
            this.mainView.tblData.seRowHeight(row, this.noImage.getIconHeight() + 10);

            // 登録ボタン有効化
            this.mainView.btnEntry.setEnabled(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 登録ボタン押下
     */
    protected void btnEntry_Click() {
        try {
            // Nothing is sent unless the user confirms the Q00011 question.
            if (!showConfirmMessage(this.mainView, "Q00011")) {
                return; // 確認後処理中断
            }

            // Beanデータ収集
            List<TcImgMst> listBean = new ArrayList();
            // Every row's record is collected, edited or not, so setData receives the full list as
            // the table shows it.
            for (int i = 0; i < this.mainView.tblData.getRowCount(); i++) {
                // Index 0 is the bean column, because ColDefData.bean is the first column added.
                TcImgMst bean = (TcImgMst) this.mainView.tblData.getRowValueAt(i, 0);
                listBean.add(bean);
            }

            // 画像マスター更新
            request(ImageMasterManager.class, "setData", listBean);

            // Clearing the selection fires the selection listener, which enables Change and Clear.
            // Disabling them afterwards keeps them off until a new row is selected, while Entry
            // stays enabled.
            this.mainView.tblData.clearSelection();

            // 正常終了メッセージ
            showMessage(mainView.getParentFrame(), "I00013");

            // 各ボタン無効化
            this.mainView.btnChange.setEnabled(false);
            this.mainView.btnClear.setEnabled(false);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 選択
     */
    protected void tblData_Select() {
        // Runs for every settled selection change, even one that leaves no row selected. It only
        // ever enables the two buttons.
        try {
            // 変更・削除ボタン有効化
            this.mainView.btnChange.setEnabled(true);
            this.mainView.btnClear.setEnabled(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ファイル格納フォルダーを保存
     * 
     * @param dir 保存対象
     * @param type 使用者側が指定する任意属性名
     */
    protected void saveFolder(File dir, String type) {
        // The folder is stored in the system temporary directory under the program key plus type,
        // so "TC0080" and ".chooser" give "TC0080.chooser".
        String path = SystemUtil.getTemporaryDir();
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }

    /**
     * 前回ファイル現場所取得
     * 
     * @param type 使用者側が指定する任意属性名
     * @return 前回ファイル現場所
     */
    protected File getPreviousFolder(String type) {
        String path = SystemUtil.getTemporaryDir();
        // This reads the same file that saveFolder writes. A subclass that overrides
        // getFolderKeyName reads and writes a different file.
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
        return dir;
    }

    /**
     * プログラムIDの取得
     * 
     * @return プログラムID
     */
    protected String getFolderKeyName() {
        // Serves as the prefix of the file name used to store the chooser folder.
        return "TC0080";
    }

    /**
     * getPanel
     * 
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run.
        return mainView;
    }

    /**
     * 排他情報取得
     * 
     * @return TExclusiveControlMethod
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Exclusive control is keyed by the company, user and program codes taken from the base
        // controller.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

}
