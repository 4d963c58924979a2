/*
 * Builds a small dialog for an allocation condition, holding a range selector, a fixed-percent
 * entry with its two labels, a check box and two header buttons. initComponents creates every
 * control. allocateComponents sizes them and places them at absolute coordinates in the inherited
 * header and body panels. setTabIndex numbers them for focus order. The last two methods
 * dereference every field, so initComponents must run before either of them.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TRangeColumnUnit;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 条件設定ダイアログ
 */
public class MG2010AllocationRuleToDialog extends TDialog {

    /** 決定 */
    public TImageButton btnSettle;

    /** 閉じる */
    public TButton btnClose;

    /** 科目～帳簿 */
    public TRangeColumnUnit ctrlItem;

    /** 固定％ */
    public TNumericField ctrlFixedPercent;

    /**固定*/
    public TLabel lblFixed;

    /** ％ */
    public TLabel lblPercent;

    /** 期末のみ出力 */
    public TCheckBox chkOutputTermEnd;

    /**
     * コンストラクタ
     * @param company
     * @param frame
     * @param isModal
     */
    public MG2010AllocationRuleToDialog(Company company, Frame frame, boolean isModal) {
        // The constructor only passes its arguments on; control setup lives in the init, allocate
        // and tab-index methods.
        super(company, frame, isModal);
    }

    /**
     * 画面の初期化
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        ctrlItem = new TRangeColumnUnit();

        ctrlFixedPercent = new TNumericField();
        lblFixed = new TLabel();
        lblPercent = new TLabel();

        chkOutputTermEnd = new TCheckBox();
    }

    /**
     * 画面のコンポーネント設定
     */
    public void allocateComponents() {

        // The size is fixed because every child below is placed by pixel coordinates rather than
        // by a layout manager.
        this.setSize(450, 220);

        int x;
        int y;

        // Header buttons sit at x + 50, so Settle lands at 205 and Close at 320, both 10 pixels
        // from the top.
        x = 155;
        // 決定
        btnSettle.setLangMessageID("C01019"); // 決定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x + 50, 10);
        pnlHeader.add(btnSettle);

        x = 270;
        // 閉じる
        btnClose.setLangMessageID("C01747"); // 閉じる
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 50, 10);
        pnlHeader.add(btnClose);

        // With a null layout, each setLocation below is an absolute pixel offset inside the body
        // panel.
        pnlBody.setLayout(null);

        x = 5;
        y = 15;

        // 科目～帳簿
        ctrlItem.mainPanel.setBackground(null);
        // The range control spans 80 pixels of height, and the next row is computed from that
        // height.
        ctrlItem.setSize(420, 80);
        ctrlItem.setLocation(x, y);
        pnlBody.add(ctrlItem);

        x = 60;
        // The fixed-percent row starts 5 pixels below the range control: 15 + 80 + 5 = 100.
        y = y + ctrlItem.getHeight() + 5;

        // 固定
        // C11685=固定
        lblFixed.setLangMessageID("C11685");
        lblFixed.setSize(55, 20);
        lblFixed.setLocation(x, y);
        pnlBody.add(lblFixed);

        // x steps past each control in turn. The label at 60 is 55 wide and ends at 115, the field
        // at 115 ends at 140, and a 5 pixel gap puts the percent sign at 145.
        x = x + lblFixed.getWidth();

        // 固定%
        ctrlFixedPercent.setSize(25, 20);
        // The field accepts only positive input, and at most three characters.
        ctrlFixedPercent.setPositiveOnly(true);
        ctrlFixedPercent.setLocation(x, y);
        ctrlFixedPercent.setMaxLength(3);
        pnlBody.add(ctrlFixedPercent);

        x = x + ctrlFixedPercent.getWidth() + 5;

        // ％
        lblPercent.setLangMessageID("C01335");
        lblPercent.setSize(20, 20);
        lblPercent.setLocation(x, y);
        pnlBody.add(lblPercent);

        // 期末のみ出力
        chkOutputTermEnd.setLocation(0, 0);
        // With zero size at the origin the check box occupies no visible space, yet it is still
        // added to the body and still receives a tab number.
        chkOutputTermEnd.setSize(0, 0);
        pnlBody.add(chkOutputTermEnd);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TDialog#setTabIndex()
     */
    public void setTabIndex() {

        int i = 0;

        // Focus goes from the range control to the hidden check box, then to the percent field,
        // and then to the buttons.
        ctrlItem.setTabControlNo(i++);
        chkOutputTermEnd.setTabControlNo(i++);
        ctrlFixedPercent.setTabControlNo(i++);

        // 各種ボタン
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

}
