/*
 * Defines the form of a dialog for registering a cash flow item: codes and names, a summary item
 * reference, a reason reference and five two-choice radio settings. initComponents only creates
 * the components. allocateComponents sizes and places them on the header and body panels and
 * creates the ButtonGroups. setTabIndex numbers them for keyboard focus. Because the last two
 * dereference the fields, initComponents must run first, and the groups stay null until
 * allocateComponents has run. The fields are public so other code can read and set them directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TIncDecReasonReference;

/**
 * 資金フロー項目登録ダイアログ
 */
public class MG0400CashFlowItemMasterDialog extends TDialog {

    /** 登録ボタン */
    public TImageButton btnSettle;

    /** 閉じるボタン */
    public TButton btnClose;

    /** コード */
    public TLabelField ctrlCashFlowCode;

    /** 資金フロー項目名称 */
    public TLabelField ctrlCashFlowName;

    /** 資金フロー項目名称（略称） */
    public TLabelField ctrlCashFlowNameS;

    /** 資金フロー項目名称（カナ名称） */
    public TLabelField ctrlCashFlowNameK;

    /** 集計 */
    public TItemReference tItem;

    /** 表示区分 0 */
    public TRadioButton rdoNet;

    /** 表示区分 1 */
    public TRadioButton rdoGross;

    /** ボタングループ */
    public ButtonGroup bgDisplayDivision;

    /** パネル */
    public TPanel pnlDisplayDivision;

    /** 入減区分 0 */
    public TRadioButton rdoIncrement;

    /** 入減区分 1 */
    public TRadioButton rdoDeduction;

    /** ボタングループ */
    public ButtonGroup bgInAndExDivision;

    /** パネル */
    public TPanel pnlInAndExDivision;

    /** 増減理由 */
    public TIncDecReasonReference tIncDecReason;

    /** 集計・直接入力区分 0:入力 1:集計 */
    public TRadioButton rdoInput;

    /** 集計・直接入力区分 0:入力 1:集計 */
    public TRadioButton rdoTally;

    /** ボタングループ */
    public ButtonGroup bgTallyDivision;

    /** パネル */
    public TPanel pnlTallyDivision;

    /** 利益区分 0 */
    public TRadioButton rdoNormalProfit;

    /** 利益区分 1 */
    public TRadioButton rdoPreTaxProfit;

    /** ボタングループ */
    public ButtonGroup bgPreTaxProfitDivision;

    /** パネル */
    public TPanel pnlPreTaxProfitDivision;

    /** 残高区分 0 */
    public TRadioButton rdoNormalBalance;

    /** 残高区分 1 */
    public TRadioButton rdoCashBalance;

    /** ボタングループ */
    public ButtonGroup bgCashBalanceDivision;

    /** パネル */
    public TPanel pnlCashBalanceDivision;

    /**
     * コンストラクタ。
     * 
     * @param parent
     * @param mordal
     */
    public MG0400CashFlowItemMasterDialog(Frame parent, boolean mordal) {
        // The parent frame and modal flag go straight to TDialog.
        super(parent, mordal);
    }

    /**
     * コンポーネント初期化。
     */
    public void initComponents() {

        // Only construction happens here. Sizes, captions and positions are all set in
        // allocateComponents.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlCashFlowCode = new TLabelField();
        ctrlCashFlowName = new TLabelField();
        ctrlCashFlowNameS = new TLabelField();
        ctrlCashFlowNameK = new TLabelField();
        tItem = new jp.co.zaltefen.trans2.common.model.ui.TItemReference();
        rdoNet = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        rdoGross = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        pnlDisplayDivision = new jp.co.zaltefen.trans.common.gui.TPanel();
        rdoIncrement = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        rdoDeduction = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        pnlInAndExDivision = new jp.co.zaltefen.trans.common.gui.TPanel();
        tIncDecReason = new TIncDecReasonReference();
        rdoInput = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        rdoTally = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        pnlTallyDivision = new jp.co.zaltefen.trans.common.gui.TPanel();
        rdoNormalProfit = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        rdoPreTaxProfit = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        pnlPreTaxProfitDivision = new jp.co.zaltefen.trans.common.gui.TPanel();
        rdoNormalBalance = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        rdoCashBalance = new jp.co.zaltefen.trans.common.gui.TRadioButton();
        pnlCashBalanceDivision = new jp.co.zaltefen.trans.common.gui.TPanel();

    }

    /**
     * コンポーネント配置。
     */
    public void allocateComponents() {

        // ******* MainForm Size ************
        this.setSize(600, 480);

        // ******* Buttons **********

        // 登録
        btnSettle.setLangMessageID("C01019"); // 登録
        // F8 triggers register and, below, F12 triggers close.
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        // x positions are taken from the dialog width, so setSize(600, 480) must come first; with
        // width 600, register starts at 355 and close at 470.
        btnSettle.setLocation(getWidth() - 240 - 5, 10);
        pnlHeader.add(btnSettle);

        // 閉じる
        btnClose.setLangMessageID("C01747"); // 閉じる
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(getWidth() - 130, 10);
        pnlHeader.add(btnClose);

        // ******* Body **********

        pnlBody.setLayout(null);

        // コード
        ctrlCashFlowCode.setLabelSize(160);
        ctrlCashFlowCode.setFieldSize(150);
        ctrlCashFlowCode.setLocation(40, 10);
        // The code field accepts at most 10 characters, with IME input off and spaces disallowed.
        ctrlCashFlowCode.setMaxLength(10);
        ctrlCashFlowCode.setImeMode(false);
        ctrlCashFlowCode.setAllowedSpace(false);
        ctrlCashFlowCode.setLangMessageID("C00627");
        pnlBody.add(ctrlCashFlowCode);

        // 資金フロー項目名称
        ctrlCashFlowName.setLabelSize(160);
        ctrlCashFlowName.setFieldSize(300);
        ctrlCashFlowName.setLocation(40, 40);
        ctrlCashFlowName.setLangMessageID("C00628");
        // The full name and kana name take up to 40 characters; the short name takes 20.
        ctrlCashFlowName.setMaxLength(40);
        pnlBody.add(ctrlCashFlowName);

        // 資金フロー項目名称（略称）
        ctrlCashFlowNameS.setLabelSize(160);
        ctrlCashFlowNameS.setFieldSize(240);
        ctrlCashFlowNameS.setLocation(40, 70);
        ctrlCashFlowNameS.setLangMessageID("C00629");
        ctrlCashFlowNameS.setMaxLength(20);
        pnlBody.add(ctrlCashFlowNameS);

        // 資金フロー項目名称カナ
        ctrlCashFlowNameK.setLabelSize(160);
        ctrlCashFlowNameK.setFieldSize(300);
        ctrlCashFlowNameK.setLocation(40, 100);
        ctrlCashFlowNameK.setLangMessageID("C00630");
        ctrlCashFlowNameK.setMaxLength(40);
        pnlBody.add(ctrlCashFlowNameK);

        // 集計区分設定
        rdoInput.setLangMessageID(getWord("C01275"));
        rdoInput.setSize(65, 20);
        rdoInput.setLocation(90, 145);
        // Index 0 is direct input and 1 is tally, matching the field comment.
        rdoInput.setIndex(0);
        pnlBody.add(rdoInput);

        rdoTally.setLangMessageID("C00255");
        rdoTally.setSize(65, 20);
        rdoTally.setLocation(155, 145);
        rdoTally.setIndex(1);
        pnlBody.add(rdoTally);

        // The group makes the two buttons mutually exclusive. It is created here, not in
        // initComponents, so it is null until this method runs.
        bgTallyDivision = new ButtonGroup();
        bgTallyDivision.add(rdoInput);
        bgTallyDivision.add(rdoTally);

        // The titled panel is added after its radio buttons. With the null layout, Swing paints
        // earlier-added components on top, so the buttons at y 145 show inside the frame spanning
        // y 130–170.
        pnlTallyDivision.setLocation(80, 130);
        pnlTallyDivision.setSize(150, 40);
        pnlTallyDivision.setBorder(TBorderFactory.createTitledBorder(getWord("C01148")));
        pnlBody.add(pnlTallyDivision);

        // 集計
        tItem.setLocation(240, 145);
        // The summary item reference sits to the right of the tally frame, on the same row as its
        // radio buttons.
        pnlBody.add(tItem);

        // 表示区分設定
        rdoNet.setLangMessageID("C01161");
        rdoNet.setSize(65, 20);
        rdoNet.setLocation(90, 195);
        rdoNet.setIndex(0);
        pnlBody.add(rdoNet);

        rdoGross.setLangMessageID("C01218");
        rdoGross.setSize(65, 20);
        rdoGross.setLocation(155, 195);
        rdoGross.setIndex(1);
        pnlBody.add(rdoGross);

        bgDisplayDivision = new ButtonGroup();
        bgDisplayDivision.add(rdoNet);
        bgDisplayDivision.add(rdoGross);

        pnlDisplayDivision.setLocation(80, 180);
        pnlDisplayDivision.setSize(150, 40);
        pnlDisplayDivision.setBorder(TBorderFactory.createTitledBorder(getWord("C01300")));
        pnlBody.add(pnlDisplayDivision);

        // 増減理由
        tIncDecReason.setLocation(240, 195);
        // The reason reference sits on the display-division row, though in tab order it follows
        // the increment and deduction buttons.
        pnlBody.add(tIncDecReason);

        // 入減区分設定
        rdoIncrement.setLangMessageID("C01005");
        rdoIncrement.setSize(65, 20);
        rdoIncrement.setLocation(90, 245);
        rdoIncrement.setIndex(0);
        pnlBody.add(rdoIncrement);

        rdoDeduction.setLangMessageID("C01063");
        // The deduction button is 90 wide, so this frame and the two below are 280 wide, not 150.
        rdoDeduction.setSize(90, 20);
        rdoDeduction.setLocation(155, 245);
        rdoDeduction.setIndex(1);
        pnlBody.add(rdoDeduction);

        bgInAndExDivision = new ButtonGroup();
        bgInAndExDivision.add(rdoIncrement);
        bgInAndExDivision.add(rdoDeduction);

        // The five frames are stacked 50 px apart, at y 130, 180, 230, 280 and 330, with their
        // radio buttons 15 px lower.
        pnlInAndExDivision.setLocation(80, 230);
        pnlInAndExDivision.setSize(280, 40);
        pnlInAndExDivision.setBorder(TBorderFactory.createTitledBorder(getWord("C01140")));
        pnlBody.add(pnlInAndExDivision);

        // 利益設定
        rdoNormalProfit.setLangMessageID("C00372");
        // The first choice of both the profit and the balance settings uses word C00372.
        rdoNormalProfit.setSize(65, 20);
        rdoNormalProfit.setLocation(90, 295);
        rdoNormalProfit.setIndex(0);
        pnlBody.add(rdoNormalProfit);

        rdoPreTaxProfit.setLangMessageID("C01205");
        rdoPreTaxProfit.setSize(125, 20);
        rdoPreTaxProfit.setLocation(155, 295);
        rdoPreTaxProfit.setIndex(1);
        pnlBody.add(rdoPreTaxProfit);

        bgPreTaxProfitDivision = new ButtonGroup();
        bgPreTaxProfitDivision.add(rdoNormalProfit);
        bgPreTaxProfitDivision.add(rdoPreTaxProfit);

        pnlPreTaxProfitDivision.setLocation(80, 280);
        pnlPreTaxProfitDivision.setSize(280, 40);
        pnlPreTaxProfitDivision.setBorder(TBorderFactory.createTitledBorder(getWord("C01206")));
        pnlBody.add(pnlPreTaxProfitDivision);

        // 残高設定
        rdoNormalBalance.setLangMessageID("C00372");
        rdoNormalBalance.setSize(65, 20);
        rdoNormalBalance.setLocation(90, 345);
        rdoNormalBalance.setIndex(0);
        pnlBody.add(rdoNormalBalance);

        rdoCashBalance.setLangMessageID("C01065");
        rdoCashBalance.setSize(200, 20);
        rdoCashBalance.setLocation(155, 345);
        rdoCashBalance.setIndex(1);
        pnlBody.add(rdoCashBalance);

        bgCashBalanceDivision = new ButtonGroup();
        bgCashBalanceDivision.add(rdoNormalBalance);
        bgCashBalanceDivision.add(rdoCashBalance);

        pnlCashBalanceDivision.setLocation(80, 330);
        pnlCashBalanceDivision.setSize(280, 40);
        pnlCashBalanceDivision.setBorder(TBorderFactory.createTitledBorder(getWord("C01064")));
        pnlBody.add(pnlCashBalanceDivision);

    }

    /**
     * タブオーダー設定。
     */
    public void setTabIndex() {

        // Tab numbers run from 0 to 17 across 18 controls, starting at the code field and ending
        // with the register and close buttons.
        int i = 0;
        ctrlCashFlowCode.setTabControlNo(i++);
        ctrlCashFlowName.setTabControlNo(i++);
        ctrlCashFlowNameS.setTabControlNo(i++);
        ctrlCashFlowNameK.setTabControlNo(i++);
        rdoInput.setTabControlNo(i++);
        rdoTally.setTabControlNo(i++);
        tItem.setTabControlNo(i++);
        rdoNet.setTabControlNo(i++);
        rdoGross.setTabControlNo(i++);
        rdoIncrement.setTabControlNo(i++);
        rdoDeduction.setTabControlNo(i++);
        tIncDecReason.setTabControlNo(i++);
        rdoNormalProfit.setTabControlNo(i++);
        rdoPreTaxProfit.setTabControlNo(i++);
        rdoNormalBalance.setTabControlNo(i++);
        rdoCashBalance.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);

    }

}
