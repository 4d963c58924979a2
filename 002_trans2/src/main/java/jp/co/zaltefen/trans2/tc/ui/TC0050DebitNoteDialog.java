/*
 * Lays out a debit note output dialog. A top panel holds the output and return buttons, label-type
 * company, vessel and customer references set not editable between two separators, and date,
 * reference-number and footer-remark fields. A detail table fills the rest. initComponents creates
 * every control and ends by calling initTable, which needs tbl, btnRemark and the company's
 * account configuration. allocateComponents then places the top controls by absolute coordinates
 * inside pnlButton, and setTabIndex orders only the date and text fields, the table and the
 * buttons.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * [TC0050]デビットノートDialog
 */
public class TC0050DebitNoteDialog extends TDialog {

    /** ボタンパネル */
    public TPanel pnlButton;

    /** 出力ボタン */
    public TImageButton btnOutput;

    /** 戻るボタン */
    public TButton btnReturn;

    /** 上罫線 */
    public JSeparator line1;

    /** 下罫線 */
    public JSeparator line2;

    /** 自社コンポーネント */
    public TCompanyReference ctrlCompany;

    /** 船コンポーネント */
    public TDepartmentReference ctrlVessel;

    /** 請求先コンポーネント */
    public TCustomerReference ctrlCustomer;

    /** デビットノート情報コンポーネント */
    public TLabelField ctrlDnRefNoField;

    /** デビットノート日コンポーネント */
    public TSlipDate ctrlDnDate;

    /** Footer備考コンポーネント */
    public TLabelField ctrlFooterRemarkField;

    /** 明細テーブル */
    public TTable tbl;

    /** 明細テーブルパネル */
    public TPanel pnlDetail;

    /** 備考ボタン */
    public TButton btnRemark;

    /**
     * 
     * コンストラクタ
     * 
     * @param company
     * @param parent
     * @param b
     */
    public TC0050DebitNoteDialog(Company company, Frame parent, boolean b) {
        // Passes all three arguments straight to TDialog; initTable later reads the account
        // configuration through an inherited company field.
        super(company, parent, b);
    }

    /**
     * コンポーネントの初期化
     */
    @Override
    public void initComponents() {
        pnlButton = new TPanel();
        btnOutput = new TImageButton(IconType.SETTLE);
        btnReturn = new TButton();
        btnRemark = new TButton();

        line1 = new JSeparator();
        line2 = new JSeparator();
        // The type is set inside the allocateComponents override, just before the base layout
        // runs, so this reference is built as LABEL like the vessel and customer references, which
        // get that type through their constructors.
        ctrlCompany = new TCompanyReference() {

            @Override
            protected void allocateComponents() {
                this.type = TReference.TYPE.LABEL;
                super.allocateComponents();
            }

        };
        ctrlVessel = new TDepartmentReference(TReference.TYPE.LABEL);
        ctrlCustomer = new TCustomerReference(TReference.TYPE.LABEL);
        ctrlDnRefNoField = new TLabelField();
        ctrlDnDate = new TSlipDate();

        ctrlFooterRemarkField = new TLabelField();
        tbl = new TTable();
        pnlDetail = new TPanel();
        // Must stay after the assignments above, because initTable uses both tbl and btnRemark.
        initTable();
    }

    /**
     * 画面コンポーネントの配置を行う。
     */
    @Override
    public void allocateComponents() {
        // Applied after placement to the company, vessel and customer references.
        final int primaryKeyWidth = 435;

        this.setSize(new Dimension(750, 600));
        this.setTitle(getWord("CTC0007"));
        this.setLayout(new GridBagLayout());
        pnlButton.setLayout(null);
        TGuiUtil.setComponentSize(pnlButton, 0, 180);

        // With the dialog 750 wide, the output button starts at 750 - 290 = 460, and the return
        // button follows it after a 5-pixel gap.
        int x = this.getWidth() - 290;
        int y = 10;

        btnOutput.setText(getWord("CTC0008")); // 出力
        btnOutput.setShortcutKey(KeyEvent.VK_F8);
        btnOutput.setSize(25, 150);
        btnOutput.setLocation(x, y);
        pnlButton.add(btnOutput);

        x += btnOutput.getWidth() + 5;
        btnReturn.setLangMessageID("C01747"); // 戻る
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setSize(25, 110);
        btnReturn.setLocation(x, y);
        pnlButton.add(btnReturn);

        // x returns to 5 for the left column, and y moves below the button row.
        x = 5;
        y = y + btnOutput.getHeight() + 5;
        // Both separators are 750 wide at x 0, so they span the full dialog width.
        TGuiUtil.setComponentSize(line1, new Dimension(750, 3));
        line1.setLocation(0, y);
        pnlButton.add(line1);

        y = y + line1.getHeight() + 5;
        ctrlCompany.lbl.setLangMessageID("CTC0030"); // 自社
        ctrlCompany.setEditable(false);
        ctrlCompany.setLabelSize(130);
        ctrlCompany.setNameSize(215);
        ctrlCompany.setLocation(x, y);
        pnlButton.add(ctrlCompany);

        y = y + ctrlCompany.getHeight() + 5;
        ctrlVessel.lbl.setLangMessageID("C00922"); // 船
        ctrlVessel.setEditable(false);
        ctrlVessel.setLabelSize(130);
        ctrlVessel.setNameSize(215);
        ctrlVessel.setLocation(x, y);
        pnlButton.add(ctrlVessel);

        y = y + ctrlVessel.getHeight() + 5;
        ctrlCustomer.lbl.setLangMessageID("CTC0009"); // 請求先
        ctrlCustomer.setEditable(false);
        ctrlCustomer.setLabelSize(130);
        ctrlCustomer.setNameSize(215);
        ctrlCustomer.setLocation(x, y);
        pnlButton.add(ctrlCustomer);

        // These resizes come after each row's y was taken from the previous control's height, so
        // the spacing above uses the heights those controls had before resizing.
        TGuiUtil.setComponentSize(ctrlCompany, primaryKeyWidth, 20);
        TGuiUtil.setComponentSize(ctrlVessel, primaryKeyWidth, 20);
        TGuiUtil.setComponentSize(ctrlCustomer, primaryKeyWidth, 20);

        y = y + ctrlCustomer.getHeight() + 5;
        TGuiUtil.setComponentSize(line2, new Dimension(750, 3));
        line2.setLocation(0, y);
        pnlButton.add(line2);

        y = y + line2.getHeight() + 5;
        ctrlDnDate.setLangMessageID("CTC0027"); // デビットノート日
        ctrlDnDate.setValue(null);
        ctrlDnDate.setLabelSize(132);
        ctrlDnDate.setLocation(x, y);
        pnlButton.add(ctrlDnDate);

        // The reference-number field sits on the date's row, to its right; it holds at most 20
        // characters with IME mode off.
        x = x + ctrlDnDate.getWidth() + 5;
        ctrlDnRefNoField.setLabelSize(100);
        ctrlDnRefNoField.setLangMessageID("CTC0028"); // デビットノート参照番号
        ctrlDnRefNoField.setFieldSize(140);
        ctrlDnRefNoField.setMaxLength(20);
        ctrlDnRefNoField.setImeMode(false);
        ctrlDnRefNoField.setLocation(x, y);
        pnlButton.add(ctrlDnRefNoField);

        // Resets x to the date field's left edge, so the remark row starts in the same column.
        x = ctrlDnDate.getX();
        y = y + ctrlDnDate.getHeight() + 5;
        ctrlFooterRemarkField.setLabelSize(132);
        ctrlFooterRemarkField.setLangMessageID("CTC0048"); // Footer備考
        ctrlFooterRemarkField.setFieldSize(450);
        // The footer remark allows 200 characters, against 20 for the reference number.
        ctrlFooterRemarkField.setMaxLength(200);
        ctrlFooterRemarkField.setLocation(x, y);
        pnlButton.add(ctrlFooterRemarkField);

        x = x + ctrlFooterRemarkField.getWidth() + 5;
        btnRemark.setText(getWord("CTC0046")); // 備考
        btnRemark.setSize(20, 90);
        btnRemark.setLocation(x, y);
        pnlButton.add(btnRemark);

        // pnlButton takes row 0 with only horizontal weight, so extra height goes to the table in
        // row 1, which has weighty 1.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        add(pnlButton, gc);

        // 明細テーブル
        TGuiUtil.setComponentSize(tbl, 0, 0);
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        add(tbl, gc);
    }

    /**
     * 
     * spreadの初期化
     * 
     */
    protected void initTable() {
        // Supplies the headers of the account, sub account and detail account columns from the
        // company configuration, not from message words.
        AccountConfig ac = company.getAccountConfig();

        // Registers btnRemark with the table's selection-change hook, the same hook the item
        // master panel uses for its edit button.
        tbl.addSpreadSheetSelectChange(btnRemark);

        tbl.addColumn(SubSpread.DEN_NO, getWord("C00605"), 100);
        tbl.addColumn(SubSpread.DEN_DATE, getWord("C00599"), 75, SwingConstants.CENTER);
        tbl.addColumn(SubSpread.KMK_NAME, ac.getItemName(), 100);
        tbl.addColumn(SubSpread.HKM_NAME, ac.getSubItemName(), 100);
        if (ac.isUseDetailItem()) {
            tbl.addColumn(SubSpread.UKM_NAME, ac.getDetailItemName(), 100);
        } else {
            // When detail items are off, the column is still added, with width -1 and false, so
            // UKM_NAME keeps its place in the column order.
            tbl.addColumn(SubSpread.UKM_NAME, ac.getDetailItemName(), -1, false);
        }
        // Amounts are right-aligned; only the date column is centred.
        tbl.addColumn(SubSpread.AMOUNT, getWord("C01347"), 80, SwingConstants.RIGHT);
        tbl.addColumn(SubSpread.REMARK, getWord("CTC0046"), 150);
        // Added with width -1 but, unlike the hidden detail column, without the false flag.
        tbl.addColumn(SubSpread.BEAN, "", -1);
    }

    /**
     * タブインデックス
     */
    @Override
    public void setTabIndex() {
        // Numbering starts at 1 and skips the three references set not editable, so focus runs
        // from the input fields through the table to the two buttons.
        int i = 1;

        ctrlDnDate.setTabControlNo(i++);
        ctrlDnRefNoField.setTabControlNo(i++);
        ctrlFooterRemarkField.setTabControlNo(i++);
        btnRemark.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
        btnOutput.setTabControlNo(i++);
        btnReturn.setTabControlNo(i++);
    }

    /**
     * 明細スプレッドカラム順
     */
    protected enum SubSpread {

        /** 伝票番号NO */
        DEN_NO,

        /** 伝票日付 */
        DEN_DATE,

        /** 科目 */
        KMK_NAME,

        /** 補助科目 */
        HKM_NAME,

        /** 内訳科目 */
        UKM_NAME,

        /** 伝票数額 */
        AMOUNT,

        /** 備考 */
        REMARK,

        /**
         * Keys the last column, which initTable adds with an empty header and width -1.
         */
        BEAN;

    }
}
