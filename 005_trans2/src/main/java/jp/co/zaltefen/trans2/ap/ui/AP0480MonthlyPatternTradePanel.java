/*
 * Swing layout for the periodic payment trade input screen, built on the payment slip panel.
 * initComponents runs the parent setup first. It then replaces the slip date and detail panel,
 * restyles inherited controls, and adds a close button and the division-setting combo, count field
 * and label. allocateSlipHeader lays the header out in three columns with absolute coordinates.
 * Each row's y comes from the bottom of the control above it, so moving or resizing one control
 * shifts everything under it. The allocate methods use the fields created in initComponents, so
 * initComponents must run first. setTabIndex numbers these controls and hands the next number to
 * the parent.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.ui.TMonthlyPatternSlipDetailPanel;

/**
 * 定期支払伝票取引入力画面
 */
public class AP0480MonthlyPatternTradePanel extends AP0010PaymentSlipPanel {

    /** 閉じるボタン */
    public TButton btnClose;

    /** 分割設定コンボボックス */
    public TLabelComboBox ctrlDivisionSite;

    /** 分割設定回数 */
    public TNumericField txtDivisionCount;

    /** ～回ラベル */
    public TLabel lblDivisionCount;

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {

        // The parent's initComponents runs first so that inherited controls exist before they are
        // restyled; the fields assigned later here, such as ctrlSlipDate and ctrlDetail, replace
        // the parent's instances.
        super.initComponents();

        btnClose = new TButton();

        // 伝票年月日
        ctrlSlipDate = new TSlipDate(2);
        // The new slip date control gets its own label message ID, and setAllowableBlank(false)
        // rejects a blank date.
        ctrlSlipDate.setLangMessageID("C10954");
        ctrlSlipDate.setAllowableBlank(false);

        // 決算段階非表示
        ctrlCloseEntry.setNotVisibleStage();

        // 伝票No
        ctrlSlipNo.setLangMessageID("C03212");
        // The slip number label is 75 wide, and the field is made editable.
        ctrlSlipNo.setLabelSize(75);
        ctrlSlipNo.setEditable(true);

        // 証憑No
        ctrlEvidenceNo.setLangMessageID("C01178");
        ctrlEvidenceNo.setLabelSize(80);
        // The evidence number is limited to 20 characters; allocateSlipHeader later changes its
        // label and sizes again.
        ctrlEvidenceNo.setMaxLength(20);

        // 分割設定コンボボックス
        ctrlDivisionSite = new TLabelComboBox();
        ctrlDivisionSite.setLangMessageID("C10955");

        // Adds four items in a fixed order: year, half, quarter, month. Each stores the
        // SettlementTerm constant as its value and shows the name that getWord looks up for that
        // term.
        ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.YEAR,
            getWord(SettlementTerm.getSettlementTermName(SettlementTerm.YEAR)));
        ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.HALF,
            getWord(SettlementTerm.getSettlementTermName(SettlementTerm.HALF)));
        ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.QUARTER,
            getWord(SettlementTerm.getSettlementTermName(SettlementTerm.QUARTER)));
        ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.MONTH,
            getWord(SettlementTerm.getSettlementTermName(SettlementTerm.MONTH)));
        ctrlDivisionSite.setLabelSize(80);
        ctrlDivisionSite.setComboSize(95);

        // 分割回数
        txtDivisionCount = new TNumericField();
        // Only positive numbers and at most three characters are accepted, so the largest count
        // that fits is 999.
        txtDivisionCount.setPositiveOnly(true);
        txtDivisionCount.setMaxLength(3);
        txtDivisionCount.setSize(30, 20);

        // ～回
        lblDivisionCount = new TLabel();
        lblDivisionCount.setLangMessageID("C01761"); // ～回
        lblDivisionCount.setHorizontalAlignment(SwingConstants.CENTER);
        // The label is centred in a 35 by 20 box placed directly after the count field.
        lblDivisionCount.setSize(35, 20);

        // Replaces the inherited detail panel; getDetailPanel's cast depends on this assignment.
        ctrlDetail = new TMonthlyPatternSlipDetailPanel();
    }

    /**
     * ボタン配置
     */
    @Override
    public void allocateButtons() {

        // 登録
        btnEntry.setLangMessageID("C01019"); // 登録
        // The entry button uses F8 and is placed at x 540 in the button header.
        btnEntry.setShortcutKey(KeyEvent.VK_F8);
        btnEntry.setSize(25, 110);
        btnEntry.setLocation(540, 10);
        pnlHeader.add(btnEntry);

        // 閉じる
        btnClose.setLangMessageID("C01747"); // 閉じる
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        // The close button's x is 800 minus the entry button's width minus 30; for a width of 110
        // that gives 660.
        btnClose.setLocation(800 - btnEntry.getWidth() - 30, 10);
        pnlHeader.add(btnClose);
    }

    /**
     * 伝票ヘッダ欄のパネル配置
     */
    @Override
    public void allocateSlipHeader() {

        // Fixes the slip header area at a height of 170 to fit the tallest column of rows.
        TGuiUtil.setComponentHeight(pnlSlipHdr, 170);

        // 1行目
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // The close-entry control sits 15 to the right of the slip date, on the same row.
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        // 2行目
        ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // 3行目
        ctrlDivisionSite.setLocation(0, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        pnlSlipHdr.add(ctrlDivisionSite);

        // 3行目
        txtDivisionCount.setLocation(ctrlDivisionSite.getX() + ctrlDivisionSite.getWidth(), ctrlDivisionSite.getY());
        // The count field and the label that follows it are chained from the combo's right edge,
        // so all three stay on one row.
        pnlSlipHdr.add(txtDivisionCount);

        // 3行目
        lblDivisionCount
            .setLocation(txtDivisionCount.getX() + txtDivisionCount.getWidth(), txtDivisionCount.getY());
        pnlSlipHdr.add(lblDivisionCount);

        // 4行目
        ctrlDepartment.setLocation(5, ctrlDivisionSite.getY() + ctrlDivisionSite.getHeight());
        pnlSlipHdr.add(ctrlDepartment);

        // 5行目
        ctrlItem.ctrlItemReference.btn.setLangMessageID("C10202"); // 科目
        // The item control goes directly below the department; the item reference button gets its
        // own label ID.
        ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
        pnlSlipHdr.add(ctrlItem);

        // 6行目
        ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
        // The remark row is placed 60 below the item control's top edge, not below its measured
        // height, and the print-stop control is placed right of it.
        pnlSlipHdr.add(ctrlSlipRemark);

        // 6行目
        ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
        pnlSlipHdr.add(ctrlPrintStop);

        // 2列目
        int X_POINT = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 1;

        // 1行目
        ctrlCustomer.btn.setLangMessageID("C01690"); // 取引先
        // The second column starts 1 to the right of the department control's right edge, and its
        // first row is aligned with the slip date.
        ctrlCustomer.setLocation(X_POINT, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCustomer);

        // 2行目の設定
        TButton btn = ctrlPaymentSetting.btn;
        // The payment setting's button, code, name and account number are placed one by one rather
        // than as a single composite, which allows the account number to wrap onto its own line.
        TTextField code = ctrlPaymentSetting.code;
        TTextField name = ctrlPaymentSetting.name;
        TTextField accountNo = ctrlPaymentSetting.accountNo;

        // サイズの変更
        TGuiUtil.setComponentSize(btn, 20, 80);

        btn.setLocation(X_POINT, ctrlCustomer.getY() + ctrlCustomer.getHeight());
        pnlSlipHdr.add(btn);

        code.setLocation(btn.getX() + btn.getWidth(), btn.getY());
        pnlSlipHdr.add(code);

        name.setLocation(code.getX() + code.getWidth(), code.getY());
        pnlSlipHdr.add(name);

        // The account number takes the name field's width and sits directly below it, so the two
        // line up.
        TGuiUtil.setComponentWidth(accountNo, name.getWidth());
        accountNo.setLocation(name.getX(), name.getY() + name.getHeight());
        pnlSlipHdr.add(accountNo);

        // 3行目
        ctrlPaymentMethod.setLocation(X_POINT, accountNo.getY() + accountNo.getHeight());
        pnlSlipHdr.add(ctrlPaymentMethod);

        // 4行目
        ctrlDrawingBank.btn.setLangMessageID("C01634"); // 振出銀行
        // The drawing bank goes below the payment method, and the payment day goes below the
        // drawing bank.
        ctrlDrawingBank.setLocation(X_POINT, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight());
        pnlSlipHdr.add(ctrlDrawingBank);

        // 5行目
        ctrlPaymentDay.setLocation(X_POINT, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
        pnlSlipHdr.add(ctrlPaymentDay);

        // 中止
        TGuiUtil.setComponentSize(chkSuspension, 100, 20);
        chkSuspension.setLangMessageID("C01948"); // 支払停止
        // The suspension checkbox is sized 100 by 20 and placed 5 to the right of the payment day.
        chkSuspension.setLocation(ctrlPaymentDay.getX() + ctrlPaymentDay.getWidth() + 5, ctrlPaymentDay.getY());
        pnlSlipHdr.add(chkSuspension);

        // 3列目
        X_POINT = ctrlCustomer.getX() + ctrlCustomer.getWidth();

        // 1行目
        ctrlEvidenceNo.setLangMessageID("C10236"); // 請求書番号
        // The third column starts at the customer control's right edge; this overrides the
        // evidence number label ID set in initComponents and right-aligns the 80-wide label before
        // a 110-wide field.
        ctrlEvidenceNo.setLabelSize(80);
        ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
        ctrlEvidenceNo.setFieldSize(110);
        ctrlEvidenceNo.setLocation(X_POINT, ctrlCustomer.getY());
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 2行目
        ctrlCurrency.btn.setLangMessageID("C10218"); // 通貨種類
        // The currency is shifted 5 right of the column edge, unlike the rate, input amount and
        // key amount controls below it, which all use label 80 and field 110.
        ctrlCurrency.setLocation(X_POINT + 5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
        pnlSlipHdr.add(ctrlCurrency);

        // 3行目
        ctrlRate.setLabelSize(80);
        ctrlRate.setFieldSize(110);
        ctrlRate.setLocation(X_POINT, ctrlCurrency.getY() + ctrlCurrency.getHeight());
        pnlSlipHdr.add(ctrlRate);

        // 4行目
        ctrlInputAmount.setLangMessageID("C00229");
        ctrlInputAmount.setLabelSize(80);
        ctrlInputAmount.setFieldSize(110);
        ctrlInputAmount.setLocation(X_POINT, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(ctrlInputAmount);

        // 5行目
        ctrlKeyAmount.setLabelSize(80);
        ctrlKeyAmount.setFieldSize(110);
        ctrlKeyAmount.setLocation(X_POINT, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
        pnlSlipHdr.add(ctrlKeyAmount);

        // Called only after every header control has been added to pnlSlipHdr.
        initReferenceComponent();
    }

    /**
     * タブ順の設定
     */
    @Override
    public void setTabIndex() {

        // Twenty controls are numbered 1 through 20 in column order, so i is 21 when it is passed
        // to super.setTabIndex.
        int i = 1;

        ctrlSlipDate.setTabControlNo(i++);
        ctrlCloseEntry.setTabControlNo(i++);
        ctrlSlipNo.setTabControlNo(i++);
        ctrlDivisionSite.setTabControlNo(i++);
        txtDivisionCount.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        ctrlCustomer.setTabControlNo(i++);
        ctrlPaymentSetting.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlDrawingBank.setTabControlNo(i++);
        ctrlPaymentDay.setTabControlNo(i++);
        chkSuspension.setTabControlNo(i++);
        ctrlEvidenceNo.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        ctrlRate.setTabControlNo(i++);
        ctrlInputAmount.setTabControlNo(i++);
        ctrlKeyAmount.setTabControlNo(i++);
        ctrlSlipRemark.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);

        super.setTabIndex(i);
    }

    /**
     * 明細パネルを定期振替明細パネルとして取得
     *
     * @return 定期振替明細パネル
     */
    public TMonthlyPatternSlipDetailPanel getDetailPanel() {
        // The cast works because initComponents stores a TMonthlyPatternSlipDetailPanel in
        // ctrlDetail; before initComponents has run, the cast gets whatever the parent stored
        // there.
        return (TMonthlyPatternSlipDetailPanel) super.ctrlDetail;
    }
}
