package jp.co.zaltefen.trans2.tc.ui;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import javax.swing.JScrollPane;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.gui.TEnumCombo;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 精算伝票パネル<br>
 */
public class TC0010SettlementSlipPanel extends TMainPanel {

    // mainpanel コンポーネントの設定

    /** pnlBodyBody */
    public TPanel pnlBodyBody;

    // ボタン群

    /** btnNew */
    public TImageButton btnNew;

    /** btnSetting */
    public TImageButton btnSetting;

    /** btnModify */
    public TImageButton btnModify;

    /** btnCopy */
    public TImageButton btnCopy;

    /** btnDelete */
    public TImageButton btnDelete;

    /** btnSaOutPut */
    public TImageButton btnSaOutPut;

    /** ボタンプレビュー */
    public TImageButton btnPreview;

    /** btnSchedule */
    public TImageButton btnSchedule;

    /** pnlDetailLeft */
    public TPanel pnlDetailLeft;

    /** pnlDetailRight */
    public TPanel pnlDetailRight;

    /** ヘッダー部 */
    public TPanel pnlHdr;

    /** 用船区分(IN/OUT) 切替 */
    public TEnumRadioPanel<VesselFeeType> ctrlContractType;

    /** 仮/確定 切替 */
    public TEnumRadioPanel<TCSlipType> ctrlSettleType;

    /** ヘッダ部会社・船選択 */
    public TCompanyVesselGroup ctrlCompanyVessel;

    /** ヘッダ部本支店選択 */
    public TDepartmentReference ctrlDepartment;
    
    /** ヘッダ部 用船者 */
    public TCustomerReference ctrlCharterer;

    /** 支払設定選択 */
    public TPaymentSettingReference ctrlPs;
    
    /** ヘッダ部 見積ボタン */
    public TButton btnEstimate;
    
    /** 通貨選択 */
    public TLabelComboBox ctrlCurrency;
    
    /** GMT/JST/LCT 切替選択 */
    public TEnumCombo<TimeCountIn> cboTimeIn;
    
    /** ヘッダ部 摘要 */
    public TLabelField ctrlSlipMemo;

    /** 伝票番号 */
    public TSlipNo ctrlSlipNo;

    /** CPDD */
    public TLabelPopupCalendar ctrlCpdd;

    /** Delivery */
    public TLabelPopupCalendar ctrlDelivery;

    /** ヘッダ部 支払期日 */
    public TPaymentDate ctrlPayDate;

    /** 伝票日付 */
    public TSlipDate ctrlSlipDate;
    
    /** 為替 */
    public TNumericField ctrlRate;
    
    /**  支払手形種別選択 */
    public TBillTypeReference ctrlBillType;
    
    /** Off Hire Input */
    public TButton btnOffHireInput;

    /** タブペイン */
    public TTabbedPane tbPnl;
    
    /**
     * ヘッダ行のコンポーネント配置<br>
     */
    protected void allocateHeaderComponents() {

        //基準座標
        int x = 30;
        int y = 10;

        //------- buttons -------------------------
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        btnNew.setSize(25, 100);
        btnNew.setLocation(x, y);
        pnlHeader.add(btnNew);

        // Each button starts 5 pixels right of the one before; a 100-wide btnNew at x 30 puts
        // btnModify at 135.
        x = x + btnNew.getWidth() + 5;
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 100);
        btnModify.setLocation(x, y);
        pnlHeader.add(btnModify);

        x = x + btnModify.getWidth() + 5;
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 100);
        btnCopy.setLocation(x, y);
        pnlHeader.add(btnCopy);

        x = x + btnCopy.getWidth() + 5;
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 100);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;
        btnSaOutPut.setLangMessageID("C11474");
        btnSaOutPut.setShortcutKey(KeyEvent.VK_F6);
        btnSaOutPut.setSize(25, 110);
        btnSaOutPut.setLocation(x, y);
        pnlHeader.add(btnSaOutPut);
        
        x += btnSaOutPut.getWidth()+5;
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 110);
        btnPreview.setLocation(x, y);
        pnlHeader.add(btnPreview);

        x = x + btnPreview.getWidth() + 5;
        btnSetting.setLangMessageID("C01019");
        btnSetting.setShortcutKey(KeyEvent.VK_F8);
        btnSetting.setSize(25, 100);
        btnSetting.setLocation(x, y);
        pnlHeader.add(btnSetting);

        x = x + btnSetting.getWidth() + 5;
        btnSchedule.setLangMessageID("C01441");
        btnSchedule.setShortcutKey(KeyEvent.VK_F9);
        btnSchedule.setSize(25, 200);
        btnSchedule.setLocation(x, y);
        pnlHeader.add(btnSchedule);

        // Unlike the other buttons, this label is built from three getWord results rather than a
        // single message ID.
        x = x + btnSchedule.getWidth() + 5;
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("COP986"));//OFF HIRE
        sb.append(getWord(" "));
        sb.append(getWord("C01275"));//入力
        btnOffHireInput.setLangMessageID(sb.toString());
        btnOffHireInput.setShortcutKey(KeyEvent.VK_F11);
        btnOffHireInput.setSize(25, 150);
        btnOffHireInput.setLocation(x, y);
        pnlHeader.add(btnOffHireInput);

        //------- panel header -------------------------
        // ヘッダ本体のコンポーネント配置
        TGuiUtil.setComponentSize(pnlHdr, new Dimension(2000, 125));
        // With no layout manager, the setLocation and size calls below are the only positioning,
        // so every x and y here is an absolute pixel offset inside pnlHdr.
        pnlHdr.setLayout(null);

        x = 5;
        y = 5;

        // 用船区分(IN/OUT) の切替制御
        ctrlContractType.setLangMessageID("");
        // Two buttons of 65 give 130, which fits in the 150 width set below.
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);

        //サイズ
        TGuiUtil.setComponentSize(ctrlContractType, new Dimension(150, 30));
        //位置
        ctrlContractType.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlContractType);

        // The next x is read from the panel's width, so its size must be set before this line; at
        // x 5 and width 150 the next control starts at 160.
        x = ctrlContractType.getX() + ctrlContractType.getWidth() + 5;

        // 仮締/締めの切替制御
        ctrlSettleType.setLangMessageID("");
        // Two buttons of 50 give 100, which fits in the 120 width set below.
        ctrlSettleType.addRadioButton(TCSlipType.SETTLEMENT, 50);
        ctrlSettleType.addRadioButton(TCSlipType.ESTIMATED, 50);

        //サイズ
        TGuiUtil.setComponentSize(ctrlSettleType, new Dimension(120, 30));
        //位置
        ctrlSettleType.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlSettleType);
        
        // The radio panels sit at y 5 and are 30 tall, and the fields are 20 tall, so y 10 centres
        // both at 20.
        y = 10;
        
        x = ctrlSettleType.getX() + ctrlSettleType.getWidth() + 5;
        //ヘッダ部 見積ボタン
        btnEstimate.setLangMessageID("C11501");
        btnEstimate.setMargin(new Insets(0, 0, 0, 0));
        //位置
        btnEstimate.setLocation(x, y);
        pnlHdr.add(btnEstimate);
        //サイズ
        TGuiUtil.setComponentSize(btnEstimate, new Dimension(20, 110));
        
        // 伝票日付
        x = btnEstimate.getX() + btnEstimate.getWidth() + 20;
        // The x above reads btnEstimate's width, so the estimate button must be sized before this
        // control is placed.
        ctrlSlipDate.setLabelSize(50);
        ctrlSlipDate.setAllowableBlank(false);
        //位置
        ctrlSlipDate.setLocation(x, y);
        //追加
        pnlHdr.add(ctrlSlipDate);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipDate, new Dimension(130, 20));
        
        x = ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 5;

        //ヘッダ部 伝票番号
        ctrlSlipNo.setLabelSize(50);

        ctrlSlipNo.setLangMessageID("C00605"); //伝票番号
        ctrlSlipNo.setImeMode(false);
        //位置
        ctrlSlipNo.setLocation(x, y);
        pnlHdr.add(ctrlSlipNo);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipNo, new Dimension(230, 20));

        //ヘッダ部会社・船選択
        x = -43;
        // A negative x puts the group's left edge outside pnlHdr, so only the part to the right of
        // x 0 is visible.
        y = 40;
        
        // 会社コード非表示
        ctrlCompanyVessel.ctrlCompany.setVisible(false);
        
        ctrlCompanyVessel.setButtonSize(85);
        ctrlCompanyVessel.setCodeSize(80);
        ctrlCompanyVessel.setNameSize(185);
        // y - 10 places the group at 30.
        ctrlCompanyVessel.setLocation(x, y - 10);

        //追加
        pnlHdr.add(ctrlCompanyVessel);
        
        // ヘッダ部 本支店選択
        x = 20;
        // The department row starts 10 pixels above the group's bottom edge, so the two overlap by
        // 10.
        y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight() - 10;
        ctrlDepartment.setLocation(x, y);
        pnlHdr.add(ctrlDepartment);
        TGuiUtil.setComponentSize(ctrlDepartment, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.btn, new Dimension(85, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(185, 20));
        
        // ヘッダ部 支払手形種別
        y = ctrlDepartment.getY() + ctrlDepartment.getHeight();
        ctrlBillType.setLocation(x, y);
        TGuiUtil.setComponentSize(ctrlBillType, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlBillType.btn, new Dimension(85, 20));
        TGuiUtil.setComponentSize(ctrlBillType.name, new Dimension(185, 20));
        pnlHdr.add(ctrlBillType);
        
        // ヘッダ部 用船者
        x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 10;
        // The charterer is aligned 10 pixels below the group's top, which gives 40.
        y = ctrlCompanyVessel.getY() + 10;
        ctrlCharterer.btn.setLangMessageID("CTC0059");
        //サイズ
        TGuiUtil.setComponentSize(ctrlCharterer, new Dimension(355, 20));
        TGuiUtil.setComponentSize(ctrlCharterer.btn, new Dimension(81, 20));
        TGuiUtil.setComponentSize(ctrlCharterer.name, new Dimension(185, 20));
        ctrlCharterer.setLocation(x, y);
        pnlHdr.add(ctrlCharterer);

        // ヘッダ部 支払設定
        x = ctrlCharterer.getX() + 5;
        // The payment setting starts 5 pixels right of the charterer, and the memo below starts 10
        // pixels right of it.
        y = ctrlCharterer.getY() + ctrlCharterer.getHeight();
        ctrlPs.setNameSize(308);
        ctrlPs.setLabelSize(100);
        ctrlPs.setAccountNoSize(139);
        ctrlPs.setLocation(x, y);
        pnlHdr.add(ctrlPs);

        // ヘッダ部 摘要
        x = ctrlCharterer.getX() + 10;
        y = ctrlPs.getY() + ctrlPs.getHeight() ;
        ctrlSlipMemo.setLangMessageID("C00569");  //摘要
        //位置
        ctrlSlipMemo.setLocation(x, y);
        pnlHdr.add(ctrlSlipMemo);
        //サイズ
        TGuiUtil.setComponentSize(ctrlSlipMemo, new Dimension(603, 20));
        TGuiUtil.setComponentSize(ctrlSlipMemo.getLabel(), new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlSlipMemo.getField(), new Dimension(527, 20));

        // CPDD
        x = ctrlSlipNo.getX() + ctrlSlipNo.getWidth() - 2;
        // CPDD starts 2 pixels inside the right edge of the slip number, on the same row.
        y = ctrlSlipNo.getY();
        ctrlCpdd.setLangMessageID("C01370");  //CPDD
        ctrlCpdd.setLocation(x, y);
        pnlHdr.add(ctrlCpdd);
        //サイズ
        TGuiUtil.setComponentSize(ctrlCpdd, new Dimension(165, 20));
        TGuiUtil.setComponentSize(ctrlCpdd.getLabel(), new Dimension(82, 20));

        // Delivery
        x = ctrlCpdd.getX() + ctrlCpdd.getWidth();
        ctrlDelivery.setLangMessageID("COW152");  //Delivery
        ctrlDelivery.setLocation(x, y);
        pnlHdr.add(ctrlDelivery);
        //サイズ
        TGuiUtil.setComponentSize(ctrlDelivery, new Dimension(235, 20));
        TGuiUtil.setComponentSize(ctrlDelivery.getLabel(), new Dimension(90, 20));
        
        //GMT/JST/LCT タイムゾーン
        x = ctrlDelivery.getX() + ctrlDelivery.getWidth() - 15;
        // The time zone combo overlaps the Delivery control's right edge by 15 pixels.
        cboTimeIn.addItem(TimeCountIn.GMT);
        cboTimeIn.addItem(TimeCountIn.JST);
        cboTimeIn.addItem(TimeCountIn.LCT);
        cboTimeIn.setLocation(x, y);
        pnlHdr.add(cboTimeIn);
        TGuiUtil.setComponentSize(cboTimeIn, new Dimension(50, 20));

        //通貨
        y = ctrlDelivery.getY() + ctrlDelivery.getHeight();
        // Currency goes on the row below Delivery, 35 pixels right of the payment setting's right
        // edge.
        x = ctrlPs.getX() + ctrlPs.getWidth() + 35;
        ctrlCurrency.setLangMessageID("C00371"); //通貨
        ctrlCurrency.setLocation(x, y);
        pnlHdr.add(ctrlCurrency);
        //サイズ
        TGuiUtil.setComponentSize(ctrlCurrency, new Dimension(100, 20));
        TGuiUtil.setComponentSize(ctrlCurrency.getLabel(), new Dimension(40, 20));
        TGuiUtil.setComponentSize(ctrlCurrency.getComboBox(), new Dimension(50, 20));

        //--- 為替
        x = ctrlCurrency.getX() + ctrlCurrency.getWidth() - 3;
        ctrlRate.setLocation(x, y);
        pnlHdr.add(ctrlRate);
        //サイズ
        TGuiUtil.setComponentSize(ctrlRate, new Dimension(85, 20));
        
        // 支払期日
        x = ctrlPs.getX() + ctrlPs.getWidth();
        // The payment date sits on the payment setting's row, directly right of it.
        y = ctrlPs.getY();
        ctrlPayDate.ctrlPayType.setLangMessageID("C01100");    // 決済タイプ
        // The payment date is not edited directly here; initReferenceComponent links it to the
        // slip date and payment setting.
        ctrlPayDate.setEditable(false);
        ctrlPayDate.setLocation(x, y);
        pnlHdr.add(ctrlPayDate);
        TGuiUtil.setComponentSize(ctrlPayDate, new Dimension(220, 20));
        
        // A new GridBagConstraints is made for each add, so no settings carry over; gridy 0 puts
        // the header above the tab pane at gridy 1.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.insets = new Insets(0, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBodyBody.add(pnlHdr, gc);

        // This runs only after ctrlSlipDate and ctrlPs have been added, so the payment date is
        // linked to controls that already exist.
        initReferenceComponent();
    }    
    
    /**
     * 他のコンポーネントとの連動設定をする
     */
    public void initReferenceComponent() {
        // 支払期日<-伝票日付・支払設定
        ctrlPayDate.setReferenceComponent(ctrlSlipDate, ctrlPs);
    }
    
    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // body部パネルレイアウト
        pnlBodyBody.setLayout(new GridBagLayout());

        // タブペインのサイズ
        TGuiUtil.setComponentSize(tbPnl, new Dimension(2100, 510));

        //--- 左側のメインビュー

        pnlDetailLeft.setLayout(new GridBagLayout());

        TGuiUtil.setComponentSize(pnlDetailLeft, new Dimension(2100, 430));

        //--- 右側のビュー

        // サイズ指定
        TGuiUtil.setComponentSize(pnlDetailRight, new Dimension(1400, 320));

        // 右ビューをグリッドレイアウトにする
        pnlDetailRight.setLayout(new GridBagLayout());

        //------ 各種コンポーネントの配置
        allocateHeaderComponents();
        // allocateHeaderComponents adds pnlHdr to pnlBodyBody with GridBagConstraints, so
        // pnlBodyBody must already have its GridBagLayout when this runs.
        allocateBrokerageComponents();
        allocateHireCommComponents();
        allocateOtherComponents();
        allocateBunkerComponents();

        //------ タブに格納
        tbPnl.addTab(getWord("C11470"), pnlDetailLeft);
        tbPnl.addTab(getWord("CTC0066"), pnlDetailRight);
        // タブペインの配置
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;
        // The negative top inset pulls the tab pane 18 pixels up into the header row's space.
        gc.insets = new Insets(-18, 0, 0, 0);
        pnlBodyBody.add(tbPnl, gc);

        // The fixed 2100 by 850 size is what the scroll pane below scrolls over.
        TGuiUtil.setComponentSize(pnlBodyBody, 2100, 850);

        //------ pnlBody（全体パネル）にスクロールバーを設定
        JScrollPane scroll = new JScrollPane(pnlBodyBody);
        // 縦スクロールバーを設定
        scroll.getVerticalScrollBar().setUnitIncrement(40);

        // スクロールの設定をpnlBodyへ
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        // Both weights are 1 and fill is BOTH, so the scroll pane takes up all of pnlBody.
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(scroll, gc);

        // This is called last, after every control has been created and placed.
        setMaxLength();
    }
}
