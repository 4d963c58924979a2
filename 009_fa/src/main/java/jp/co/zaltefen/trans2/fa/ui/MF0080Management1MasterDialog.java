/*
 * Builds the edit dialog for one management-1 master record, with a button row holding register
 * and close buttons, a separator, and a detail panel of code, name, abbreviation, search name and
 * begin/end date fields. The fields are public so that MF0080Management1MasterPanelCtrl can fill
 * them in initializeEditPanel and read them back when registering. Each button handler shows a
 * wait cursor, hands the work to the matching ctrl method, then restores the default cursor. The
 * labels are built from the ctrl's faControll, so the ctrl needs a non-null faControll before this
 * dialog is constructed.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産の管理1マスター登録ダイアログ
 */
public class MF0080Management1MasterDialog extends TDialog {

    /** 画面コントロール */
    protected MF0080Management1MasterPanelCtrl ctrl;

    /** 登録ボタン */
    public TImageButton btnExecute;

    /** 閉じるボタン */
    public TButton btnClose;

    /** コード */
    public TLabelField ctrlManagementCode;

    /** 名称 */
    public TLabelField ctrlManagementName;

    /** 略称 */
    public TLabelField ctrlManagementAbbreviationName;

    /** 検索名称 */
    public TLabelField ctrlManagementNameForSearch;

    /** 開始日付入力フィールド */
    public TLabelPopupCalendar dtBeginDate;

    /** 終了日付入力フィールド */
    public TLabelPopupCalendar dtEndDate;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** 詳細パネル */
    public TPanel pnlDetail;

    /** セパレータ */
    protected JSeparator sprButton;

    /**
     * @param owner 親フレーム
     * @param modal モーダル
     * @param premisesCtrl 画面Ctrl
     */
    public MF0080Management1MasterDialog(Frame owner, boolean modal, MF0080Management1MasterPanelCtrl premisesCtrl) {
        super(owner, modal);
        // ctrl must be set before initComponents because the detail labels call
        // ctrl.faControll.getKNR_NAME_1(); a null ctrl or null faControll throws a
        // NullPointerException there. The ctrl keeps that path closed by disabling the New button
        // when faControll is null.
        this.ctrl = premisesCtrl;

        initComponents();
        // TDialog's initDialog is called only after initComponents has created and added every
        // component.
        super.initDialog();
    }

    /**
     * 画面構築
     */
    protected void initComponents() {
        // Size, minimum, maximum and preferred size are all 550x330, so the layout cannot resize
        // the dialog; the child panels use the same 550 width.
        Dimension fixSize = new Dimension(550, 330);
        setSize(fixSize);
        setLayout(new GridBagLayout());
        setMaximumSize(fixSize);
        setMinimumSize(fixSize);
        setPreferredSize(fixSize);

        // ボタンPanel
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(550, 40));
        pnlButton.setMinimumSize(new Dimension(550, 40));
        pnlButton.setPreferredSize(new Dimension(550, 40));

        // Top-level grid: button panel in row 0, separator in row 1, detail panel in row 2. Only
        // the detail panel has weights, so it takes whatever space remains below the 40-pixel
        // button row and the 3-pixel separator.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // 登録ボタン
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.addActionListener(new ActionListener() {

            // The wait cursor stays on for the whole ctrl call, which for register covers the
            // confirmation, the server request and the refresh search.
            public void actionPerformed(ActionEvent evt) {
                // カーソルを変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.btnExecute_Click();

                // カーソルを戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        // The 250-pixel left inset pushes the register button toward the right of the 550-pixel
        // row, and the close button follows at a 10-pixel gap.
        gridBagConstraints.insets = new Insets(10, 250, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);

        // 閉じるボタン
        btnClose = new TButton();
        btnClose.setLangMessageID("C01747");
        btnClose.setMaximumSize(new Dimension(110, 25));
        btnClose.setMinimumSize(new Dimension(110, 25));
        btnClose.setPreferredSize(new Dimension(110, 25));
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setForClose(true);
        btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソルを変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // ctrl.btnClose_Click only hides this dialog; the ctrl creates a new instance on
                // the next New, Edit or Copy.
                ctrl.btnClose_Click();

                // カーソルを戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnClose, gridBagConstraints);

        // セパレータ
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(550, 3));
        sprButton.setMinimumSize(new Dimension(550, 3));
        sprButton.setPreferredSize(new Dimension(550, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // 詳細Panel
        pnlDetail = new TPanel();
        pnlDetail.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlDetail, gridBagConstraints);

        // コード
        ctrlManagementCode = new TLabelField();
        // Code field allows at most 10 characters, no spaces, and has IME off; the ctrl sets its
        // editability for each mode.
        ctrlManagementCode.setFieldSize(75);
        ctrlManagementCode.setLabelSize(110);
        ctrlManagementCode.getField().setAllowedSpace(false);
        // The label is the management-1 name from faControll followed by a word looked up by
        // message ID; the other three text fields use the same prefix with their own IDs.
        ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00174"));
        ctrlManagementCode.setMaxLength(10);
        ctrlManagementCode.setImeMode(false);

        // From here one GridBagConstraints is reused for every detail row. gridx 0 and the
        // NORTHWEST anchor carry over, and before each add only gridy changes, plus the insets
        // once.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 10, 10, 10);
        pnlDetail.add(ctrlManagementCode, gridBagConstraints);

        // 名称
        ctrlManagementName = new TLabelField();
        ctrlManagementName.setFieldSize(255);
        ctrlManagementName.setLabelSize(110);
        ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00518"));
        ctrlManagementName.setMaxLength(40);

        gridBagConstraints.gridy = 1;
        // Because the object is not recreated, these insets, with a smaller top gap than the code
        // row's 20, also apply to every later row.
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        pnlDetail.add(ctrlManagementName, gridBagConstraints);

        // 略称
        ctrlManagementAbbreviationName = new TLabelField();
        ctrlManagementAbbreviationName.setFieldSize(135);
        ctrlManagementAbbreviationName.setLabelSize(110);
        ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00548"));
        ctrlManagementAbbreviationName.setMaxLength(20);

        gridBagConstraints.gridy = 2;
        pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);

        // 検索名称
        ctrlManagementNameForSearch = new TLabelField();
        ctrlManagementNameForSearch.setFieldSize(255);
        ctrlManagementNameForSearch.setLabelSize(110);
        ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_1() + getWord("C00160"));
        ctrlManagementNameForSearch.setMaxLength(40);

        gridBagConstraints.gridy = 3;
        pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);

        // 開始日付入力フィールド
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(110);
        dtBeginDate.setLangMessageID("C00055"); // 開始日付

        gridBagConstraints.gridy = 4;
        pnlDetail.add(dtBeginDate, gridBagConstraints);

        // 終了日付入力フィールド
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(110);
        dtEndDate.setLangMessageID("C00261"); // 終了日付

        gridBagConstraints.gridy = 5;
        // Only the last row gets weighty 1.0, so it absorbs the spare vertical space and the rows
        // above stay packed at the top of the detail panel.
        gridBagConstraints.weighty = 1.0;

        pnlDetail.add(dtEndDate, gridBagConstraints);

        // タブオーダ初期化
        ctrlManagementCode.setTabControlNo(1);
        ctrlManagementName.setTabControlNo(2);
        ctrlManagementAbbreviationName.setTabControlNo(3);
        ctrlManagementNameForSearch.setTabControlNo(4);
        dtBeginDate.setTabControlNo(5);
        dtEndDate.setTabControlNo(6);
        btnExecute.setTabControlNo(7);
        btnClose.setTabControlNo(8);
    }
}
