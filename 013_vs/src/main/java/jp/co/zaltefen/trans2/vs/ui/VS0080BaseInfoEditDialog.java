/*
 * Builds the dialog used to edit a security's base information when it is bought. The constructor
 * hands the company, parent frame and modal flag to TDialog. initComponents then creates the
 * fields, allocateComponents sizes the dialog and places every widget with absolute coordinates,
 * and setTabIndex numbers them. No listeners are attached here. The fields are package-private so
 * a controller in the same package can wire the buttons and read or fill the inputs.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 有価証券買付時 基本情報編集画面
 */
public class VS0080BaseInfoEditDialog extends TDialog {

    /** serialVersionUID */
    private static final long serialVersionUID = -6136083150579331779L;

    /** 確定 */
    TImageButton btnSettle;
    /** 戻る */
    TButton btnClose;
    /** 証券ID */
    TLabelField securitiesIDField;
    /** 銘柄 */
    TLabelField securitiesNameField;
    /** 証券種類 */
    TVsCategoryReference securitiesCategoryRef;
    /** 取扱証券会社 */
    TCustomerReference brokerageCompanyRef;
    /** 部門 */
    TDepartmentReference departmentRef;
    /** 通貨 */
    TCurrencyReference currencyRef;
    /** 償還日 */
    TLabelPopupCalendar redemptionDateFeild;
    /** 備考1 */
    TLabelField remarksField_1;
    /** 備考2 */
    TLabelField remarksField_2;
    /** 備考3 */
    TLabelField remarksField_3;
    /** 備考4 */
    TLabelField remarksField_4;
    /** 対象貸借区分入力用パネル */
    VsTermDivisionPanel termDisision;

    /**
     * @param company 会社
     * @param parent 親
     * @param mordal モーダル
     */
    public VS0080BaseInfoEditDialog(Company company, Frame parent, boolean mordal) {
        // The mordal flag is passed to TDialog unchanged.
        super(company, parent, mordal);
    }

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {
        // Every widget is created here. allocateComponents and setTabIndex assume none of them is
        // null.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        securitiesIDField = new TLabelField();
        securitiesNameField = new TLabelField();
        securitiesCategoryRef = new TVsCategoryReference();
        // This reference gets its label through the constructor argument, while the plain fields
        // get theirs through setLangMessageID.
        brokerageCompanyRef = new TCustomerReference("取扱証券会社");
        departmentRef = new TDepartmentReference();
        currencyRef = new TCurrencyReference();
        redemptionDateFeild = new TLabelPopupCalendar();
        remarksField_1 = new TLabelField();
        remarksField_2 = new TLabelField();
        remarksField_3 = new TLabelField();
        remarksField_4 = new TLabelField();
        termDisision = new VsTermDivisionPanel();
    }

    /**
     * コンポーネント設定
     */
    @Override
    public void allocateComponents() {

        // ダイアログの大きさ
        setSize(550, 440);

        // Header buttons start at x = 300, and the close button sits at 300 + settle width + 5.
        int x = 300;

        // 確定
        btnSettle.setLangMessageID("確定");
        // F8 confirms and F12 closes (set below).
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);
        x += btnSettle.getWidth() + 5;

        // 戻る
        btnClose.setLangMessageID("戻る");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, 10);
        pnlHeader.add(btnClose);

        // 基本情報入力用パネル
        pnlBody.setLayout(null);
        // The body is one column starting at x = 10. y grows by each widget's height plus 5
        // pixels.
        x = 10;
        int y = 10;
        securitiesIDField.setLocation(x, y);
        securitiesIDField.setLangMessageID("証券ID");
        // The ID is limited to 10 characters, with IME input off and spaces not allowed.
        securitiesIDField.setMaxLength(10);
        securitiesIDField.setImeMode(false);
        securitiesIDField.setAllowedSpace(false);
        pnlBody.add(securitiesIDField);
        y += securitiesIDField.getHeight() + 5;
        securitiesNameField.setLocation(x, y);
        securitiesNameField.setLangMessageID("銘柄");
        securitiesNameField.setFieldSize(250);
        // The name accepts up to 40 characters in a 250-pixel field.
        securitiesNameField.setMaxLength(40);
        pnlBody.add(securitiesNameField);
        y += securitiesNameField.getHeight() + 5;
        // Horizontal offsets from x differ per widget: +25 for the three references, -50 for the
        // currency reference and -10 for the calendar.
        securitiesCategoryRef.setLocation(x + 25, y);
        pnlBody.add(securitiesCategoryRef);
        y += securitiesCategoryRef.getHeight() + 5;
        brokerageCompanyRef.setLocation(x + 25, y);
        pnlBody.add(brokerageCompanyRef);
        y += brokerageCompanyRef.getHeight() + 5;
        departmentRef.setLocation(x + 25, y);
        pnlBody.add(departmentRef);
        y += departmentRef.getHeight() + 5;
        currencyRef.setLocation(x - 50, y);
        // Only the code part of the currency reference stays visible; its name part is hidden.
        currencyRef.name.setVisible(false);
        pnlBody.add(currencyRef);
        y += currencyRef.getHeight() + 5;
        redemptionDateFeild.setLocation(x - 10, y);
        redemptionDateFeild.setLangMessageID("償還日");
        pnlBody.add(redemptionDateFeild);
        y += redemptionDateFeild.getHeight() + 5;
        remarksField_1.setLocation(x, y);
        remarksField_1.setLangMessageID("備考①");
        // Each of the four remarks fields takes up to 40 characters in a 320-pixel field.
        remarksField_1.setMaxLength(40);
        remarksField_1.setFieldSize(320);
        pnlBody.add(remarksField_1);
        y += remarksField_1.getHeight() + 5;
        remarksField_2.setLocation(x, y);
        remarksField_2.setLangMessageID("備考②");
        remarksField_2.setMaxLength(40);
        remarksField_2.setFieldSize(320);
        pnlBody.add(remarksField_2);
        y += remarksField_2.getHeight() + 5;
        remarksField_3.setLocation(x, y);
        remarksField_3.setLangMessageID("備考③");
        remarksField_3.setMaxLength(40);
        remarksField_3.setFieldSize(320);
        pnlBody.add(remarksField_3);
        y += remarksField_3.getHeight() + 5;
        remarksField_4.setLocation(x, y);
        remarksField_4.setLangMessageID("備考④");
        remarksField_4.setMaxLength(40);
        remarksField_4.setFieldSize(320);
        pnlBody.add(remarksField_4);
        y += remarksField_3.getHeight() + 5;
        // The term-division panel is indented by 80 from the column's x.
        termDisision.setLocation(x + 80, y);
        pnlBody.add(termDisision);

    }

    /**
     * Tab順の設定
     */
    @Override
    public void setTabIndex() {
        // Tab numbers start at 1 and run down the form and then to the two buttons. currencyRef
        // and termDisision receive no number in this method.
        int i = 1;
        securitiesIDField.setTabControlNo(i++);
        securitiesNameField.setTabControlNo(i++);
        securitiesCategoryRef.setTabControlNo(i++);
        brokerageCompanyRef.setTabControlNo(i++);
        departmentRef.setTabControlNo(i++);
        redemptionDateFeild.setTabControlNo(i++);
        remarksField_1.setTabControlNo(i++);
        remarksField_2.setTabControlNo(i++);
        remarksField_3.setTabControlNo(i++);
        remarksField_4.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

}
