/*
 * Builds the dialog for entering one internal standard price: a vessel reference, an oil-type
 * reference, a JPY/USD currency choice, a start date and a price field, with settle and close
 * buttons in pnlHeader. initComponents creates the controls, and allocateComponents uses all of
 * them, so it must run afterwards. setTabIndex then orders focus from the vessel down to the close
 * button.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReference;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 社内標準価格設定のコンポーネント類
 */
public class BM0120InternalPriceDialog extends TDialog {

    /** The Constant BUTTON_HEIGHT. */
    protected final int BUTTON_HEIGHT = 25;

    /** The Constant BUTTON_WIDTH. */
    protected final int BUTTON_WIDTH = 110;

    /** 登録 */
    public TImageButton btnSettle;

    /** 閉じる */
    public TButton btnClose;

    /** 船 */
    public TVesselReference ctrlVessel;

    /** 油種 */
    public BMOilTypeReference ctrlOilKbn;

    /** 通貨区分 */
    public TEnumRadioPanel<OilPaymentCurType> pnlCurrency;

    /** 適用開始日 */
    public TLabelPopupCalendar ctrlStrYMD;

    /** 社内標準価格 */
    public TLabelNumericField numInternalPrice;

    /**
     * コンストラクター.
     * 
     * @param parent
     * @param mordal
     */
    public BM0120InternalPriceDialog(Frame parent, boolean mordal) {
        // Unlike the oil-type dialog, no Company is passed to TDialog here.
        super(parent, mordal);
    }

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlVessel = new TVesselReference();
        ctrlOilKbn = new BMOilTypeReference();
        pnlCurrency = new TEnumRadioPanel<OilPaymentCurType>();
        ctrlStrYMD = new TLabelPopupCalendar(3);
        numInternalPrice = new TLabelNumericField();
    }

    /**
     * コンポーネント配置
     */
    @Override
    public void allocateComponents() {
        // The width must be set before the buttons are placed, because their x positions come from
        // getWidth(): with 500, settle lands at 500 - 245 = 255 and close at 500 - 130 = 370.
        this.setSize(500, 300);

        // pnlHeader

        pnlHeader.setLayout(null);

        // 登録ボタン
        btnSettle.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setLocation((getWidth() - 245), 10);
        pnlHeader.add(btnSettle);

        // 閉じるボタン
        btnClose.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setLocation(getWidth() - 130, 10);
        pnlHeader.add(btnClose);

        // pnlBody
        pnlBody.setLayout(null);
        // 船コード
        ctrlVessel.setButtonSize(80);
        ctrlVessel.setCodeSize(75);
        ctrlVessel.setNameSize(250);
        // The vessel and oil-type references share the same button, code and name sizes and stack
        // at y = 20 and y = 40.
        ctrlVessel.setLocation(30, 20);
        ctrlVessel.btn.setLangMessageID("CBM0015");
        pnlBody.add(ctrlVessel);
        // setVerifyCompanyCode(false) is applied only to the vessel reference; the oil-type
        // reference keeps its own setting.
        ctrlVessel.setVerifyCompanyCode(false);

        // 油種コード
        ctrlOilKbn.setButtonSize(80);
        ctrlOilKbn.setCodeSize(75);
        ctrlOilKbn.setNameSize(250);
        ctrlOilKbn.setLocation(30, 40);
        ctrlOilKbn.btn.setLangMessageID("CBM0017");
        pnlBody.add(ctrlOilKbn);

        // 通貨区分
        pnlCurrency.addRadioButton(OilPaymentCurType.JPY, 50);
        // The panel holds two currency choices and was built with the no-argument constructor,
        // unlike the (0, 5) panels in the oil-type dialog.
        pnlCurrency.addRadioButton(OilPaymentCurType.USD, 60);
        pnlCurrency.setSize(130, 50);
        pnlCurrency.setLocation(110, 65);
        pnlCurrency.setLangMessageID("C00371");
        pnlBody.add(pnlCurrency);

        // 適用開始日
        ctrlStrYMD.setLabelSize(80);
        ctrlStrYMD.setSize(195, 20);
        ctrlStrYMD.setLangMessageID("CBM0038");
        ctrlStrYMD.setLocation(8, 120);
        // setValue(null) leaves the start date empty when the dialog is laid out.
        ctrlStrYMD.setValue(null);
        pnlBody.add(ctrlStrYMD);

        // 社内標準価格
        numInternalPrice.setLabelSize(70);
        numInternalPrice.setSize(220, 20);
        numInternalPrice.setFieldSize(150);
        numInternalPrice.setLangMessageID("CBM0010");
        numInternalPrice.setLocation(34, 145);
        numInternalPrice.setMaxLength(13, 0);
        // setPositiveOnly(true) restricts the price input to positive amounts.
        numInternalPrice.setPositiveOnly(true);

        pnlBody.add(numInternalPrice);
    }

    /**
     * Tab順調整
     */
    @Override
    public void setTabIndex() {
        // Focus numbering starts at 1 here rather than 0 and runs down the form before reaching
        // the two buttons.
        int i = 1;
        ctrlVessel.setTabControlNo(i++);
        ctrlOilKbn.setTabControlNo(i++);
        pnlCurrency.setTabControlNo(i++);
        ctrlStrYMD.setTabControlNo(i++);
        numInternalPrice.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

}
