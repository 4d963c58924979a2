/*
 * Builds the temporary payment slip screen: a row of mode and action buttons in the inherited
 * header panel, and a slip header block of date, number, employee, department, currency, amount
 * and payment controls in the body. initComponents must run before allocateComponents, because
 * every allocate method uses the fields it creates. allocateSlipHeader places each control
 * relative to the one placed before it. The controls are public fields, so other code reads and
 * drives them directly. switchNew and switchModify keep the state label and the mode field in
 * step, and isModifyMode reads that field back.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TClosingEntryCheck;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEpPaymentDate;

/**
 * 仮払伝票のパネルクラス
 */
public class AP0020TemporaryPaymentSlipPanel extends TMainPanel {

    /** 新規モード */
    protected static final int MODE_NEW = 1;

    /** 修正モード */
    protected static final int MODE_MOD = 2;

    /** コンポーネントの基準X座標 */
    protected final int X_POINT = 5;

    /** 新規伝票／修正状態表示ラベル */
    public TLabel lblState;

    /** 新規ボタン */
    public TImageButton btnNew;

    /** 修正ボタン */
    public TImageButton btnModify;

    /** 削除ボタン */
    public TImageButton btnDelete;

    /** 登録ボタン */
    public TImageButton btnEntry;

    /** 伝票ヘッダ部 */
    public TPanel pnlSlipHdr;

    /** 伝票日付 */
    public TSlipDate ctrlSlipDate;

    /** 決算仕訳チェック */
    public TClosingEntryCheck ctrlCloseEntry;

    /** 支払日 */
    public TLabelPopupCalendar ctrlDueDate;

    /** 伝票番号 */
    public TSlipNo ctrlSlipNo;

    /** 従業員 */
    public TEmployeeReference ctrlEmployee;

    /** 部門 */
    public TDepartmentReference ctrlDepartment;

    /** 証憑番号 */
    public TLabelField ctrlEvidenceNo;

    /** 通貨コード */
    public TCurrencyReference ctrlCurrency;

    /** レート */
    public TLabelNumericField ctrlRate;

    /** 入力支払額 */
    public TLabelNumericField ctrlInputAmount;

    /** 鍵通貨支払額 */
    public TLabelNumericField ctrlKeyAmount;

    /** 支払方法 */
    public TPaymentMethodReference ctrlPaymentMethod;

    /** 引落口座 */
    public TBankAccountReference ctrlDrawingBank;

    /** 支払予定日 */
    public TEpPaymentDate ctrlPaymentDay;

    /** 伝票印刷停止 */
    public TSlipPrintStopCheck ctrlPrintStop;

    /** 伝票備考 */
    public TRemarkReference ctrlSlipRemark;

    /** モード */
    public int mode = MODE_NEW;

    /**
     * コンポーネントの初期化を行う。
     */
    public void initComponents() {

        // Only constructs the controls. Sizes, labels and positions are applied later in the
        // allocate methods, so a control added here must also be placed there.
        lblState = new TLabel();
        btnNew = new TImageButton(IconType.NEW);
        btnModify = new TImageButton(IconType.EDIT);
        btnDelete = new TImageButton(IconType.DELETE);
        btnEntry = new TImageButton(IconType.SETTLE);

        pnlSlipHdr = new TPanel();
        ctrlSlipDate = new TSlipDate();
        // The closing-entry check receives the slip-date control in its constructor, so
        // ctrlSlipDate has to be created on the line before it.
        ctrlCloseEntry = new TClosingEntryCheck(ctrlSlipDate);
        ctrlDueDate = new TLabelPopupCalendar();
        ctrlSlipNo = new TSlipNo();
        ctrlEmployee = new TEmployeeReference();
        ctrlDepartment = new TDepartmentReference();
        ctrlEvidenceNo = new TLabelField();
        ctrlCurrency = new TCurrencyReference();
        ctrlRate = new TLabelNumericField();
        ctrlInputAmount = new TLabelNumericField();
        ctrlKeyAmount = new TLabelNumericField();
        ctrlPaymentMethod = new TPaymentMethodReference();
        ctrlDrawingBank = new TBankAccountReference();
        ctrlPaymentDay = new TEpPaymentDate();
        ctrlSlipRemark = new TRemarkReference(true);
        ctrlPrintStop = new TSlipPrintStopCheck();
    }

    /**
     * コンポーネントの配置を行う。
     */
    public void allocateComponents() {

        // Buttons go into the inherited header panel first, and the body is then built separately
        // from them.
        allocateButtons();

        pnlBody.setLayout(new BorderLayout());
        // The slip header panel is wrapped in a GridBagLayout panel that sits at
        // BorderLayout.NORTH of the body, where the wrapper gets its preferred height rather than
        // the remaining space.
        TPanel hdr = new TPanel(new GridBagLayout());

        // With a null layout nothing positions the children, so every control added in
        // allocateSlipHeader must be given an explicit location.
        pnlSlipHdr.setLayout(null);
        // The 200 set here is not the final height, because allocateSlipHeader, called a few lines
        // below, sets the panel height to 280.
        TGuiUtil.setComponentSize(pnlSlipHdr, new Dimension(0, 200));
        // gc is the inherited constraints object, so these values stay set for any later add that
        // reuses it. A weight of 1 on both axes with BOTH fill makes pnlSlipHdr fill the single
        // cell at 0,0.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.gridx = 0;
        gc.gridy = 0;
        hdr.add(pnlSlipHdr, gc);
        allocateSlipHeader();
        pnlBody.add(hdr, BorderLayout.NORTH);
    }

    /**
     * コンポーネント配置(ボタン)
     */
    public void allocateButtons() {

        // Buttons are laid out left to right: x starts at X_POINT and after each control advances
        // by its width plus a 5-pixel gap. For example, 5 + 30 + 5 = 40 places the first button
        // after the 30-wide state label.
        int x = X_POINT;

        // 新規伝票／修正状態表示ラベル
        lblState.setSize(30, 25);
        // The label is made opaque so that the background colour set in switchNew and switchModify
        // is painted.
        lblState.setHorizontalAlignment(SwingConstants.CENTER);
        lblState.setOpaque(true);
        lblState.setLocation(x, 10);
        pnlHeader.add(lblState);
        x += lblState.getWidth() + 5;

        // 新規
        btnNew.setLangMessageID("C00303"); // 新規
        // F2, F3, F5 and F8 are bound as shortcuts for new, modify, delete and entry respectively.
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);
        x += btnNew.getWidth() + 5;

        // 修正
        btnModify.setLangMessageID("C01760"); // 修正
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        x += btnModify.getWidth() + 5;

        // 削除
        btnDelete.setLangMessageID("C01544"); // 削除
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);
        x += btnDelete.getWidth() + 5;

        // 登録
        btnEntry.setLangMessageID("C01019"); // 登録
        btnEntry.setShortcutKey(KeyEvent.VK_F8);
        btnEntry.setSize(25, 110);
        btnEntry.setLocation(x, 10);
        // The entry button comes last, so x is not advanced after it.
        pnlHeader.add(btnEntry);
    }

    /**
     * コンポーネント配置(ヘッダ部)
     */
    public void allocateSlipHeader() {

        // Below the top row the controls form a top-down chain, where each y is the previous
        // control's y plus its height. Inserting, removing or resizing one control shifts every
        // control beneath it.
        TGuiUtil.setComponentHeight(pnlSlipHdr, 280);

        // 伝票日付
        ctrlSlipDate.setAllowableBlank(false);
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // 決算仕訳チェック
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        // 支払日
        ctrlDueDate.setLabelSize(60);
        // The due-date width is built from its parts: the calendar width, plus the 60-pixel label
        // set above, plus 5, with a fixed height of 20.
        ctrlDueDate.setSize(ctrlDueDate.getCalendarSize() + ctrlDueDate.getLabelSize() + 5, 20);
        ctrlDueDate.setLangMessageID("C04235"); // 支払日
        // The due date and the print-stop check share the top row with the slip date and
        // closing-entry check, each starting 30 pixels right of the previous control's right edge.
        ctrlDueDate.setLocation(ctrlCloseEntry.getWidth() + ctrlCloseEntry.getX() + 30, 5);
        ctrlDueDate.clear();
        pnlSlipHdr.add(ctrlDueDate);

        // 伝票印刷停止
        ctrlPrintStop.setLocation(ctrlDueDate.getX() + ctrlDueDate.getWidth() + 30, 5);
        pnlSlipHdr.add(ctrlPrintStop);

        // 伝票番号
        ctrlSlipNo.setLabelSize(60);
        // The slip number starts the chain below the top row and is aligned at x 20, like the slip
        // date, rather than at X_POINT.
        ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // 従業員
        ctrlEmployee.setLocation(X_POINT, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        pnlSlipHdr.add(ctrlEmployee);

        // 部門
        ctrlDepartment.btn.setLangMessageID("C00863"); // 本部
        ctrlDepartment.setLocation(X_POINT, ctrlEmployee.getY() + ctrlEmployee.getHeight());
        pnlSlipHdr.add(ctrlDepartment);

        // 証憑番号
        ctrlEvidenceNo.setLabelSize(60);
        ctrlEvidenceNo.setMaxLength(20);
        ctrlEvidenceNo.setLangMessageID("C01178"); // 証憑番号
        ctrlEvidenceNo.setLocation(20, ctrlDepartment.getY() + ctrlDepartment.getHeight());
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 通貨コード
        ctrlCurrency.setEditable(true);
        // The currency name part is hidden before resize() is called, so the resize runs with that
        // part already invisible.
        ctrlCurrency.name.setVisible(false);
        ctrlCurrency.resize();
        ctrlCurrency.setLocation(X_POINT, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
        pnlSlipHdr.add(ctrlCurrency);

        // レート
        ctrlRate.setEditable(false);
        // The rate, input amount and key-currency amount share label width 52, field width 110, x
        // 28 and the same (13, 4) length setting, so they line up as a column. The input amount is
        // the one of the three not made read-only here.
        ctrlRate.setLangMessageID("C00556"); // レート
        ctrlRate.setMaxLength(13, 4);
        ctrlRate.setPositiveOnly(true);
        ctrlRate.setLabelSize(52);
        ctrlRate.setFieldSize(110);
        ctrlRate.setLocation(28, ctrlCurrency.getY() + ctrlCurrency.getHeight());
        pnlSlipHdr.add(ctrlRate);

        // 入力支払額
        ctrlInputAmount.setLangMessageID("C00574"); // 金額
        ctrlInputAmount.setMaxLength(13, 4);
        ctrlInputAmount.setChangeRedOfMinus(true);
        ctrlInputAmount.setLabelSize(52);
        ctrlInputAmount.setFieldSize(110);
        ctrlInputAmount.setLocation(28, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(ctrlInputAmount);

        // 鍵通貨支払額
        ctrlKeyAmount.setEditable(false);
        ctrlKeyAmount.setLangMessageID("C04239"); // 鍵通貨支払額
        ctrlKeyAmount.setMaxLength(13, 4);
        ctrlKeyAmount.setChangeRedOfMinus(true);
        ctrlKeyAmount.setLabelSize(52);
        ctrlKeyAmount.setFieldSize(110);
        ctrlKeyAmount.setLocation(28, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
        pnlSlipHdr.add(ctrlKeyAmount);

        // 支払方法
        ctrlPaymentMethod.setLocation(X_POINT, ctrlKeyAmount.getY() +
                ctrlKeyAmount.getHeight());
        pnlSlipHdr.add(ctrlPaymentMethod);

        // 引落口座
        ctrlDrawingBank.btn.setLangMessageID("C01634"); // 引落口座
        ctrlDrawingBank.setLocation(X_POINT, ctrlPaymentMethod.getY() +
                ctrlPaymentMethod.getHeight());
        ctrlDrawingBank.getSearchCondition().setUseEmployeePayment(true);
        pnlSlipHdr.add(ctrlDrawingBank);

        // 支払予定日
        ctrlPaymentDay.setLocation(30, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
        pnlSlipHdr.add(ctrlPaymentDay);

        // 伝票備考
        ctrlSlipRemark.btn.setLangMessageID("C00569"); // 備考
        ctrlSlipRemark.setLocation(X_POINT, ctrlPaymentDay.getY() + ctrlPaymentDay.getHeight());
        pnlSlipHdr.add(ctrlSlipRemark);

        // 各コンポーネントの参照設定
        initReferenceComponent();
    }

    /**
     * 各コンポーネントの参照設定
     */
    public void initReferenceComponent() {

        // The payment-day control is linked to the slip date and the payment method. This method
        // is called at the end of allocateSlipHeader, after all three controls have been created
        // and placed.
        ctrlPaymentDay.setReferenceComponent(ctrlSlipDate, ctrlPaymentMethod);
    }

    /**
     * コンポーネントのTabIndex修正
     */
    public void setTabIndex() {

        // Tab numbers start at 1. The 16 header controls take 1 to 16 and the four buttons 17 to
        // 20, so the print-stop check, although it sits on the top row, is the last header control
        // reached.
        int i = 1;

        // ヘッダ項目系
        ctrlSlipDate.setTabControlNo(i++);
        ctrlCloseEntry.setTabControlNo(i++);
        ctrlDueDate.setTabControlNo(i++);
        ctrlSlipNo.setTabControlNo(i++);
        ctrlEmployee.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);
        ctrlEvidenceNo.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        ctrlRate.setTabControlNo(i++);
        ctrlInputAmount.setTabControlNo(i++);
        ctrlKeyAmount.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlDrawingBank.setTabControlNo(i++);
        ctrlPaymentDay.setTabControlNo(i++);
        ctrlSlipRemark.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);

        // ボタン
        btnNew.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnEntry.setTabControlNo(i++);
    }

    /**
     * モードを「新規」に変更する
     */
    public void switchNew() {
        // Label colour, label text and mode change together, so the visible state matches what
        // isModifyMode reports. Cyan marks new mode here and yellow marks modify mode in
        // switchModify.
        lblState.setBackground(new Color(0, 240, 255));
        lblState.setText(getWord("C00303")); // 新規
        mode = MODE_NEW;
    }

    /**
     * モードを「修正」に変更する
     */
    public void switchModify() {
        lblState.setBackground(new Color(255, 255, 50));
        lblState.setText(getWord("C00169")); // 修正
        mode = MODE_MOD;
    }

    /**
     * 修正モードか否かを判定
     *
     * @return true:修正
     */
    public boolean isModifyMode() {
        // mode starts as MODE_NEW and is public, so this returns true only while it holds
        // MODE_MOD, whether it was set by switchModify or assigned directly.
        if (mode == MODE_MOD) {
            return true;
        }
        return false;
    }
}
