/*
 * Swing panel for the ledger output screen, built through the TMainPanel hooks. initComponents
 * creates every control; allocateComponents and setTabIndex use them, so they depend on it running
 * first. allocateComponents places the Excel button on pnlHeader and the search controls at
 * absolute coordinates inside pnlHdr, which fills the single cell of pnlBody. refreshMessageID
 * translates labels and registers the shortcut keys.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC0020-帳票出力 画面
 */
public class TC0020LedgerOutPutPanel extends TMainPanel {

    /** 契約区分 */
    public TEnumRadioPanel<VesselFeeType> ctrlContractType;

    /** 伝票区分 */
    public TEnumRadioPanel<TCSlipType> ctrlSettleType;

    /** Excel出力ボタン */
    public TImageButton btnExcel;

    /** ヘッダ検索条件入力部 */
    public TPanel pnlHdr;

    /** 伝票日付範囲入力 */
    public TSlipDateRange ctrlSlipDate;

    /** 引渡日範囲入力 */
    public TDateRange ctrlHireDate;

    /** チェックボックス:清算対象除外 */
    public TCheckBox cboAdjustment;

    /** 荷主選択 */
    public TCustomerReference ctrlCharterer;

    /** 船選択コントローラ */
    public TVesselReference ctrlOwnerVessel;

    /** コンポーネント初期化 */
    @Override
    public void initComponents() {

        // Every field is created here; before this hook runs, the fields are null and the later
        // hooks would fail.
        pnlHdr = new TPanel(); // ヘッダ検索条件入力部
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlContractType = new TEnumRadioPanel(); // 契約区分
        ctrlSettleType = new TEnumRadioPanel<TCSlipType>(); // 伝票区分
        ctrlSlipDate = new TSlipDateRange(); // 伝票日付From~To
        ctrlHireDate = new TDateRange(5); // 引渡日
        cboAdjustment = new TCheckBox(); // チェックボックス:清算対象除外
        ctrlCharterer = new TCustomerReference(); // 顧客選択
        ctrlOwnerVessel = new TVesselReference(); // 船選択

    }

    /** コンポーネント配置 */
    @Override
    public void allocateComponents() {

        int x = 30;

        // Excel出力ボタン
        btnExcel.setLangMessageID("C01545"); // Excel出力
        // The F9 shortcut is only declared here; it is registered by registShortcutKey in
        // refreshMessageID.
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 110);
        btnExcel.setLocation(x, 10);
        this.pnlHeader.add(btnExcel);

        // ヘッダ検索条件入力部
        TGuiUtil.setComponentSize(pnlHdr, new Dimension(800, 500));
        // pnlHdr has no layout manager, so every child needs an explicit location and size.
        pnlHdr.setLayout(null);

        // 各種処理
        int hdrX = 30;
        int hdrY = 5;
        // 契約区分
        ctrlContractType.setLangMessageID(""); // ラジオグループ用
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);
        TGuiUtil.setComponentSize(ctrlContractType, new Dimension(150, 30));
        ctrlContractType.setLocation(hdrX, hdrY);
        pnlHdr.add(ctrlContractType);

        // 伝票区分
        hdrX = ctrlContractType.getX() + ctrlContractType.getWidth() + 5;
        ctrlSettleType.setLangMessageID(""); // ラジオグループ用
        ctrlSettleType.addRadioButton(TCSlipType.SETTLEMENT, 50);// 確定
        ctrlSettleType.addRadioButton(TCSlipType.ESTIMATED, 50);// 見込
        TGuiUtil.setComponentSize(ctrlSettleType, new Dimension(120, 30));
        ctrlSettleType.setLocation(hdrX, hdrY);
        pnlHdr.add(ctrlSettleType);

        // 清算対象除外
        hdrX = ctrlSettleType.getX() + ctrlSettleType.getWidth() + 10;
        hdrY = 5;
        cboAdjustment.setLangMessageID("C11524");// 清算対象除外
        // The exclusion checkbox starts disabled; nothing in this class enables it.
        cboAdjustment.setEnabled(false);
        cboAdjustment.setLocation(hdrX, hdrY);
        pnlHdr.add(cboAdjustment);
        TGuiUtil.setComponentSize(cboAdjustment, new Dimension(250, 30));

        // 伝票日付From~To
        hdrX = 25;
        // The second row starts 10 pixels below the radio row: with y 5 and height 30, it sits at
        // y 45.
        hdrY = ctrlSettleType.getY() + ctrlSettleType.getHeight() + 10;
        ctrlSlipDate.setLocation(hdrX, hdrY);
        pnlHdr.add(ctrlSlipDate);
        TGuiUtil.setComponentSize(ctrlSlipDate, new Dimension(300, 30));

        // 引渡日From~To
        hdrX = -25;
        // The delivery range sits 5 pixels above the bottom of the slip date row (45 + 30 - 5 =
        // 70) at x -25.
        hdrY = ctrlSlipDate.getY() + ctrlSlipDate.getHeight() - 5;
        ctrlHireDate.dateFrom.setLangMessageID("C11471");// 引渡日
        ctrlHireDate.setLocation(hdrX, hdrY);
        pnlHdr.add(ctrlHireDate);
        TGuiUtil.setComponentSize(ctrlHireDate, new Dimension(390, 30));

        // 検索条件入力領域追加
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // pnlHdr takes cell 0,0 with weight 1 and BOTH fill, so it stretches over all of pnlBody.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.pnlBody.add(pnlHdr, gridBagConstraints);

        // 荷主選択
        hdrX = 30;
        // The charterer and vessel pickers drop back to x 30 and stack under the delivery row,
        // each starting at the bottom of the one above.
        hdrY = ctrlHireDate.getY() + ctrlHireDate.getHeight();
        ctrlCharterer.setLocation(hdrX, hdrY);
        ctrlCharterer.btn.setLangMessageID("CTC0058");// チャーター
        pnlHdr.add(ctrlCharterer);

        // 船選択コントローラ
        hdrY = ctrlCharterer.getY() + ctrlCharterer.getHeight();
        ctrlOwnerVessel.setLocation(hdrX, hdrY);
        ctrlOwnerVessel.btn.setLangMessageID("C00922");// 船
        // This vessel picker is set not to verify the company code.
        ctrlOwnerVessel.setVerifyCompanyCode(false);
        pnlHdr.add(ctrlOwnerVessel);

    }

    /** Tabオーダー設定 */
    @Override
    public void setTabIndex() {

        // Tab order follows the visual order of the search controls, with the Excel button last.
        int i = 0;
        ctrlContractType.setTabControlNo(i++); // 契約区分
        ctrlSettleType.setTabControlNo(i++); // 伝票区分:確定/見込
        cboAdjustment.setTabControlNo(i++); // 清算対象除外
        ctrlSlipDate.setTabControlNo(i++); // 伝票日付From~To
        ctrlHireDate.setTabControlNo(i++); // 引渡日
        ctrlCharterer.setTabControlNo(i++); // 荷主
        ctrlOwnerVessel.setTabControlNo(i++); // 船
        btnExcel.setTabControlNo(i++); // Excel出力ボタン
    }

    /** メッセージID変換 */
    @Override
    public void refreshMessageID() {

        // Labels are translated before the shortcut keys, including F9 for the Excel button, are
        // registered.
        translateLangMessageID();

        // ショートカットキー
        registShortcutKey();
    }
}
