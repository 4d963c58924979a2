/*
 * Builds the dialog for entering one securities trade, with a settle button on F8 and a back
 * button on F12 in the header. The body is laid out with absolute coordinates and holds the
 * processing division, security ID and name, category, brokerage, department, dates, four remark
 * lines, currency and rate, the two amounts, the lot count, a fixed-remark reference and a trade
 * table. initComponents must run before allocateComponents and setTabIndex, since both use the
 * fields it creates. The amount labels come from two protected getters read during layout, which
 * VS0010DialogSellMode overrides.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * VS0010 追加取得ダイアログ
 */
public class VS0010AddToHoldingsDialog extends TDialog {

    private static final long serialVersionUID = -6136083150579331779L;

    /** 確定ボタン */
    TImageButton btnSettle;

    /** 戻るボタン */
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

    /** 約定日 */
    TLabelPopupCalendar tradeDateField;

    /** 受渡日 */
    TLabelPopupCalendar deliveryDateField;

    /** レート */
    TLabelNumericField rateField;

    /** 償還日 */
    TLabelPopupCalendar redemptionDateFeild;

    /** 1段 */
    TLabelField remarksField_1;

    /** 2段 */
    TLabelField remarksField_2;

    /** 3段 */
    TLabelField remarksField_3;

    /** 4段 */
    TLabelField remarksField_4;

    /** 通貨 */
    TCurrencyReference currencyRef;

    /** 取得価額(取引通貨) */
    TLabelNumericField acquisitionValueInTradeCurField;

    /** 取得価額(基軸通貨) */
    TLabelNumericField acquisitionValueInKeyCurField;

    /** 口数 */
    TLabelNumericField lotField;

    /** 取引期限コンポーネント */
    VsTermDivisionPanel termDisision;

    /** 定型参照 */
    TRemarkReference tekRef;

    /** テーブル */
    VsTradeTable tradeTable;

    /** 処理区分ラジオボタン */
    TradeDivison division;

    /** 処理区分UI */
    public class TradeDivison extends TTitlePanel {

        // ラジオボタン
        /** 新規 */
        TRadioButton rdoNew = new TRadioButton();

        /** 追加 */
        TRadioButton rdoAdding = new TRadioButton();

        /** 売却・償還 */
        TRadioButton rdoSell = new TRadioButton();

        /**
         * コンストラクタ
         */
        public TradeDivison() {
            // The three buttons share one row at y 10, each starting 5 pixels after the previous
            // one's right edge: 新規 at x 10 with width 50, 追加 at 10 + 50 + 5 = 65, and 売却・償還 at 65
            // + 50 + 5 = 120 with width 90, ending at 210 inside the 220-wide panel.
            setSize(220, 60);
            titleLabel.setText("処理区分");

            rdoNew.setSize(50, 20);
            rdoNew.setLocation(10, 10);
            rdoNew.setText("新規");
            add(rdoNew);

            rdoAdding.setSize(50, 20);
            rdoAdding.setLocation(rdoNew.getX() + rdoNew.getWidth() + 5, 10);
            rdoAdding.setText("追加");
            add(rdoAdding);

            rdoSell.setSize(90, 20);
            rdoSell.setLocation(rdoAdding.getX() + rdoAdding.getWidth() + 5, 10);
            rdoSell.setText("売却・償還");
            add(rdoSell);

            // Grouping makes the buttons exclusive, so selecting one deselects whichever was
            // selected before.
            ButtonGroup group = new ButtonGroup();
            group.add(rdoNew);
            group.add(rdoAdding);
            group.add(rdoSell);
        }

        /**
         * 選択状態をセット
         * 
         * @param division TransactionDivision
         */
        public void setSelectedDivision(TransactionDivision division) {
            // Selects the matching button and disables the other two, leaving the chosen one
            // enabled. A division other than these three changes nothing, and a null argument
            // throws NullPointerException from equals. No branch re-enables a button, so a second
            // call with a different division leaves all three disabled.
            if (division.equals(TransactionDivision.Acquisition)) {
                rdoNew.setSelected(true);
                rdoAdding.setEnabled(false);
                rdoSell.setEnabled(false);
            } else if (division.equals(TransactionDivision.Adding)) {
                rdoNew.setEnabled(false);
                rdoAdding.setSelected(true);
                rdoSell.setEnabled(false);
            } else if (division.equals(TransactionDivision.Selling)) {
                rdoNew.setEnabled(false);
                rdoAdding.setEnabled(false);
                rdoSell.setSelected(true);
            }
        }
    }

    /**
     * コンストラクタ
     * 
     * @param company
     * @param parent
     * @param mordal
     */
    public VS0010AddToHoldingsDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * 画面アイテムの作成
     */
    public void initComponents() {
        // Only creates the components; their labels, sizes, positions and limits are set in
        // allocateComponents. A field added to the dialog has to be created here, or the later
        // layout and tab-order calls will hit null.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        securitiesIDField = new TLabelField();
        securitiesNameField = new TLabelField();
        securitiesCategoryRef = new TVsCategoryReference();
        brokerageCompanyRef = new TCustomerReference("取扱証券会社");
        departmentRef = new TDepartmentReference();
        tradeDateField = new TLabelPopupCalendar();
        redemptionDateFeild = new TLabelPopupCalendar();
        deliveryDateField = new TLabelPopupCalendar();
        rateField = new TLabelNumericField();
        remarksField_1 = new TLabelField();
        remarksField_2 = new TLabelField();
        remarksField_3 = new TLabelField();
        remarksField_4 = new TLabelField();
        currencyRef = new TCurrencyReference();
        acquisitionValueInTradeCurField = new TLabelNumericField();
        acquisitionValueInKeyCurField = new TLabelNumericField();
        lotField = new TLabelNumericField();
        termDisision = new VsTermDivisionPanel();
        tekRef = new TRemarkReference(true);
        tradeTable = new VsTradeTable();
        division = new TradeDivison();
    }

    /**
     * 画面アイテムの配置
     */
    public void allocateComponents() {
        setSize(880, 620);

        // X座標とY座標
        int x = 600;
        // The header cursor starts at x 600; the back button is placed at the settle button's x
        // plus its width plus 5, so resizing the settle button moves the back button with it.
        int y = 10;

        // ///////// パネル ///////////////
        // 確定ボタン
        btnSettle.setLangMessageID("確定");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        x = x + btnSettle.getWidth() + 5;
        // 戻るボタン
        btnClose.setLangMessageID("戻る");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, y);
        pnlHeader.add(btnClose);

        // ///////// ボディ ///////////////
        pnlBody.setLayout(null);

        // The body's layout is null, so each component sits exactly at the point it is given. The
        // cursor restarts at (10, 10), and y grows by the height of the row just placed plus a
        // 5-pixel gap, so changing one row's height shifts every row below it.
        x = 10;
        y = 10;

        // 処理区分
        division.setLocation(x + 25, y);
        pnlBody.add(division);

        y += division.getHeight() + 5;
        // 証券ID
        securitiesIDField.setLocation(x, y);
        securitiesIDField.setLangMessageID("証券ID");
        securitiesIDField.setMaxLength(10);
        securitiesIDField.setImeMode(false);
        securitiesIDField.setAllowedSpace(false);
        pnlBody.add(securitiesIDField);

        y += securitiesIDField.getHeight() + 5;
        // 銘柄
        securitiesNameField.setLocation(x, y);
        securitiesNameField.setLangMessageID("銘柄");
        securitiesNameField.setFieldSize(250);
        securitiesNameField.setMaxLength(40);
        pnlBody.add(securitiesNameField);

        y += securitiesNameField.getHeight() + 5;
        // 証券種類
        securitiesCategoryRef.setLocation(x + 25, y);
        pnlBody.add(securitiesCategoryRef);

        y += securitiesCategoryRef.getHeight() + 5;
        // 取扱証券会社
        brokerageCompanyRef.setLocation(x + 25, y);
        pnlBody.add(brokerageCompanyRef);

        y += brokerageCompanyRef.getHeight() + 5;
        // 部門
        departmentRef.setLocation(x + 25, y);
        pnlBody.add(departmentRef);

        y += departmentRef.getHeight() + 5;
        // 約定日
        tradeDateField.setLocation(x - 10, y);
        tradeDateField.setLangMessageID("約定日");
        pnlBody.add(tradeDateField);

        // 受渡日
        deliveryDateField.setLocation(x + 150, y);
        deliveryDateField.setLangMessageID("受渡日");
        pnlBody.add(deliveryDateField);

        // 取引期限
        termDisision.setLocation(deliveryDateField.getX() + deliveryDateField.getWidth() + 20, y - 15);
        pnlBody.add(termDisision);

        y += deliveryDateField.getHeight() + 5;
        // 償還日
        redemptionDateFeild.setLocation(x - 10, y);
        redemptionDateFeild.setLangMessageID("償還日");
        pnlBody.add(redemptionDateFeild);

        y += redemptionDateFeild.getHeight() + 5;
        // 1段
        remarksField_1.setLocation(x, y);
        remarksField_1.setLangMessageID("備考①");
        remarksField_1.setMaxLength(40);
        remarksField_1.setFieldSize(320);
        pnlBody.add(remarksField_1);

        // 2段
        remarksField_2.setLocation(x + 415, y);
        remarksField_2.setLangMessageID("備考②");
        remarksField_2.setMaxLength(40);
        remarksField_2.setFieldSize(320);
        pnlBody.add(remarksField_2);

        y += remarksField_1.getHeight() + 5;
        // 3段
        remarksField_3.setLocation(x, y);
        remarksField_3.setLangMessageID("備考③");
        remarksField_3.setMaxLength(40);
        remarksField_3.setFieldSize(320);
        pnlBody.add(remarksField_3);

        // 4段
        remarksField_4.setLocation(x + 415, y);
        remarksField_4.setLangMessageID("備考④");
        remarksField_4.setMaxLength(40);
        remarksField_4.setFieldSize(320);
        pnlBody.add(remarksField_4);

        y += remarksField_3.getHeight() + 5;
        // 通貨
        currencyRef.setLocation(x - 50, y);
        currencyRef.name.setVisible(false);
        pnlBody.add(currencyRef);

        y += currencyRef.getHeight() + 5;
        // レート
        rateField.setLocation(x, y);
        rateField.setLangMessageID("レート");
        rateField.setMaxLength(13, 4);
        rateField.setPositiveOnly(true);
        pnlBody.add(rateField);

        y += rateField.getHeight() + 5;
        // 取得価額(取引通貨)
        acquisitionValueInTradeCurField.setLocation(x, y);
        // The title is read from an overridable getter at layout time, so VS0010DialogSellMode
        // shows 売却原価 here and 売却原価(邦貨) on the key-currency field without changing this method.
        acquisitionValueInTradeCurField.setLangMessageID(getAcqInTradeCurTitle());
        acquisitionValueInTradeCurField.setMaxLength(13, 4);
        acquisitionValueInTradeCurField.setChangeRedOfMinus(true);
        // The two amounts and the lot count start at zero instead of empty.
        acquisitionValueInTradeCurField.setNumberValue(BigDecimal.ZERO);
        pnlBody.add(acquisitionValueInTradeCurField);

        // 取得価額(基軸通貨)
        acquisitionValueInKeyCurField.setLocation(x + acquisitionValueInTradeCurField.getWidth() + 10, y);
        acquisitionValueInKeyCurField.setLangMessageID(getAcqInKeyCurTitle());
        acquisitionValueInKeyCurField.setMaxLength(13, 4);
        acquisitionValueInKeyCurField.setChangeRedOfMinus(true);
        acquisitionValueInKeyCurField.setNumberValue(BigDecimal.ZERO);
        pnlBody.add(acquisitionValueInKeyCurField);

        y += acquisitionValueInTradeCurField.getHeight() + 5;
        // 口数
        lotField.setLocation(x, y);
        lotField.setLangMessageID("口数");
        lotField.setMaxLength(13, 0);
        lotField.setChangeRedOfMinus(true);
        lotField.setNumberValue(BigDecimal.ZERO);
        pnlBody.add(lotField);

        y += lotField.getHeight() + 5;
        // 定型
        tekRef.setLocation(x + 25, y);
        pnlBody.add(tekRef);

        y += tekRef.getHeight() + 5;
        // テーブル
        tradeTable.setLocation(x + 30, y);
        // The table sits 30 pixels in from the body's x, and its top follows from all the row
        // heights added above it.
        tradeTable.setSize(800, 110);
        pnlBody.add(tradeTable);
    }

    /**
     * 取得価額(取引通貨)のタイトル取得
     * 
     * @return タイトル
     */
    protected String getAcqInTradeCurTitle() {
        // Read only by allocateComponents, so whatever this returns is fixed into the label at
        // layout time.
        return "取得価額";
    }

    /**
     * 取得価額(基軸通貨)のタイトル取得
     * 
     * @return タイトル
     */
    protected String getAcqInKeyCurTitle() {
        return "取得価額(邦貨)";
    }

    /**
     * TabIndexの設定
     */
    public void setTabIndex() {
        // Tabインデックス
        int i = 1;
        // Focus numbers start at 1 and follow the listed order, from the security ID down through
        // the amounts, lot count and fixed-remark reference to settle and back. The division
        // panel, term panel and trade table get no number here. Inserting a field mid-list
        // renumbers every field after it.
        securitiesIDField.setTabControlNo(i++);
        securitiesNameField.setTabControlNo(i++);
        securitiesCategoryRef.setTabControlNo(i++);
        brokerageCompanyRef.setTabControlNo(i++);
        departmentRef.setTabControlNo(i++);
        tradeDateField.setTabControlNo(i++);
        deliveryDateField.setTabControlNo(i++);
        redemptionDateFeild.setTabControlNo(i++);
        remarksField_1.setTabControlNo(i++);
        remarksField_2.setTabControlNo(i++);
        remarksField_3.setTabControlNo(i++);
        remarksField_4.setTabControlNo(i++);
        currencyRef.setTabControlNo(i++);
        rateField.setTabControlNo(i++);
        acquisitionValueInTradeCurField.setTabControlNo(i++);
        acquisitionValueInKeyCurField.setTabControlNo(i++);
        lotField.setTabControlNo(i++);
        tekRef.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }
}
