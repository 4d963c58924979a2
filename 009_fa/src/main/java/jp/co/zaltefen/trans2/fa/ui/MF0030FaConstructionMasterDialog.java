/*
 * Builds the fixed 680x320 construction master entry dialog, a form with four length-limited text
 * fields (10, 40, 20 and 40 characters) and two popup calendar fields, plus register and close
 * buttons. The layout stacks three rows: the button panel, a separator, and a work panel that
 * takes the spare space and holds the fields in rows 0 to 5. Both button listeners show the wait
 * cursor around a call to ctrl.btnExecute_Click or ctrl.btnClose_Click, so the dialog only
 * collects input and forwards clicks. The constructor passes parent and modal to TDialog, stores
 * ctrl, builds the components with their tab order, and only then calls initDialog.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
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
 * 工事マスタ登録画面のUIクラスです
 */
public class MF0030FaConstructionMasterDialog extends TDialog {

    /** コントローラ */
    protected MF0030FaConstructionMasterPanelCtrl ctrl;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** 登録ボタン */
    public TImageButton btnExecute;

    /** 閉じるボタン */
    public TButton btnClose;

    /** セパレーター */
    public JSeparator sprButton;

    /** 作業フィールド領域 */
    public TPanel pnlWork;

    /** 工事コード */
    public TLabelField txConsCode;

    /** 工事名称 */
    public TLabelField txConsName;

    /** 工事略名 */
    public TLabelField txConsNames;

    /** 工事カナ名称 */
    public TLabelField txConsNamek;

    /** 開始日 */
    public TLabelPopupCalendar dtBeginDate;

    /** 終了日 */
    public TLabelPopupCalendar dtEndDate;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public MF0030FaConstructionMasterDialog(Frame parent, boolean modal, MF0030FaConstructionMasterPanelCtrl ctrl) {

        super(parent, modal);

        // Stored before initComponents, and the button listeners read this field when clicked.
        this.ctrl = ctrl;

        // 画面項目の作成
        initComponents();

        // Called last, once every component exists and the tab control numbers are set.
        super.initDialog();
    }

    /**
     * 画面コンポーネントの設定を行う
     */
    protected void initComponents() {

        GridBagConstraints gridBagConstraints;

        // setSize together with equal maximum, minimum and preferred sizes fixes the dialog at
        // 680x320.
        setSize(680, 320);
        setLayout(new GridBagLayout());

        // 画面サイズ設定
        setMaximumSize(new java.awt.Dimension(680, 320));
        setMinimumSize(new java.awt.Dimension(680, 320));
        setPreferredSize(new java.awt.Dimension(680, 320));

        // ボタンパネル
        pnlButton = new TPanel();
        pnlButton.setLayout(new java.awt.GridBagLayout());
        // 600 px wide inside a 680 px dialog. It is anchored WEST with no fill, so it stays at the
        // left and keeps that width.
        pnlButton.setMaximumSize(new java.awt.Dimension(600, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(600, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(600, 40));
        // 設定
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // 登録ボタン
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setMaximumSize(new java.awt.Dimension(130, 25));
        btnExecute.setMinimumSize(new java.awt.Dimension(130, 25));
        btnExecute.setPreferredSize(new java.awt.Dimension(130, 25));
        // F9 is the keyboard shortcut for the register button, alongside F12 for close below.
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is set on the dialog and is shown for the length of the
                // synchronous controller call.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });
        // 設定
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Both buttons use 10 px insets on both sides, so the gap between them is 20 px (10 right
        // plus 10 left).
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);

        // 閉じるボタン
        btnClose = new TButton();
        btnClose.setLangMessageID("C01747");
        btnClose.setMaximumSize(new java.awt.Dimension(130, 25));
        btnClose.setMinimumSize(new java.awt.Dimension(130, 25));
        btnClose.setPreferredSize(new java.awt.Dimension(130, 25));
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setForClose(true);
        btnClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });
        // 設定
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        pnlButton.add(btnClose, gridBagConstraints);

        // 横線
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
        sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
        sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
        // 設定
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 1 places the separator between the button panel at row 0 and the work panel at row
        // 2.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // 作業パネル
        pnlWork = new TPanel();
        pnlWork.setLayout(new GridBagLayout());
        // 設定
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Weight 1.0 on both axes with fill BOTH makes pnlWork take all extra dialog space, while
        // rows 0 and 1 keep their preferred heights.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(pnlWork, gridBagConstraints);

        // 工事コード
        txConsCode = new TLabelField();
        txConsCode.setLangMessageID("C03938");
        txConsCode.setLabelSize(150);
        txConsCode.setFieldSize(135);
        txConsCode.getField().setAllowedSpace(false);
        // Caps the code at 10 characters, against 40, 20 and 40 for the three name fields below.
        txConsCode.setMaxLength(10);
        txConsCode.setImeMode(false);
        // 設定
        gridBagConstraints = new GridBagConstraints();
        // This one constraints object is reused for rows 0 to 5. Later rows change only gridy,
        // insets and weighty, so gridx 0 and the NORTHWEST anchor carry over. Reusing it is
        // possible because GridBagLayout copies the constraints at each add.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        pnlWork.add(txConsCode, gridBagConstraints);

        // 工事名称
        txConsName = new TLabelField();
        txConsName.setLangMessageID("C04203");
        txConsName.setLabelSize(150);
        txConsName.setFieldSize(500);
        txConsName.setMaxLength(40);
        // 設定
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        gridBagConstraints.gridy = 1;
        pnlWork.add(txConsName, gridBagConstraints);

        // 工事略名称
        txConsNames = new TLabelField();
        txConsNames.setLangMessageID("C03939");
        txConsNames.setLabelSize(150);
        txConsNames.setFieldSize(250);
        txConsNames.setMaxLength(20);
        // 設定
        gridBagConstraints.gridy = 2;
        pnlWork.add(txConsNames, gridBagConstraints);

        // 工事カナ名称
        txConsNamek = new TLabelField();
        txConsNamek.setLangMessageID("C03940");
        txConsNamek.setLabelSize(150);
        txConsNamek.setFieldSize(500);
        txConsNamek.setMaxLength(40);
        // 設定
        gridBagConstraints.gridy = 3;
        pnlWork.add(txConsNamek, gridBagConstraints);

        // 開始日
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(150);
        dtBeginDate.setLangMessageID("C00055");
        // 設定
        gridBagConstraints.gridy = 4;
        pnlWork.add(dtBeginDate, gridBagConstraints);

        // 終了日
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(150);
        dtEndDate.setLangMessageID("C00261");
        // 設定
        gridBagConstraints.gridy = 5;
        // Only the last row has vertical weight, so pnlWork's spare height goes to this row. Its
        // NORTHWEST anchor then keeps the calendar at the top of that cell, so all fields stay
        // packed at the top.
        gridBagConstraints.weighty = 1.0;
        pnlWork.add(dtEndDate, gridBagConstraints);

        // タブ順設定
        txConsCode.setTabControlNo(1);
        // Tab order runs down the fields in display order (1 to 6), then to the register button
        // (7) and the close button (8).
        txConsName.setTabControlNo(2);
        txConsNames.setTabControlNo(3);
        txConsNamek.setTabControlNo(4);
        dtBeginDate.setTabControlNo(5);
        dtEndDate.setTabControlNo(6);
        btnExecute.setTabControlNo(7);
        btnClose.setTabControlNo(8);
    }
}
