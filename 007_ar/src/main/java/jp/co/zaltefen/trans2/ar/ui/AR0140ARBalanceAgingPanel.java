/*
 * Declares and lays out the input form for the AR balance aging screen. It holds three header
 * buttons (search, preview, Excel), a slip date, a department unit, a customer reference, a
 * summary/detail radio pair inside a titled panel, and a slip state selector. initComponents
 * creates every control, and it must run before allocateComponents and setTabIndex, since both use
 * the fields without null checks. allocateComponents places the body controls with absolute
 * coordinates, stacking each one under the one above. The fields are public so that
 * AR0140ARBalanceAgingPanelCtrl can read and wire them directly.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 売掛残高エージング
 */
public class AR0140ARBalanceAgingPanel extends TMainPanel {

    /**
     * 検索ボタンを設置します。
     */
    public TImageButton btnSearch;

    /**
     * プレビューを設置します。
     */
    public TImageButton btnPreview;

    /**
     * EXCELボタンを設置します。
     */
    public TImageButton btnExcel;

    /**
     * 伝票日付を指定します。
     */
    public TSlipDate dtSlipDate;

    /**
     * 部門コントロールを設置します。
     */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

    /**
     * 取引先を入力します。
     */
    public TCustomerReference ctrlCustomerReference;

    /**
     * 出力トグルを設置します。
     */
    public TTitlePanel pnlOutput;

    /**
     * 集計ラジオボタンを設置します。
     */
    public TRadioButton rdoOutputSummary;

    /**
     * 明細ラジオボタンを設置します。
     */
    public TRadioButton rdoOutputDetail;

    /**
     * 伝票状態セレクターを設置します。
     */
    public TSlipStateSelector ctrlSlipStateSelector;

    /**
     * 各種部品を宣言します。
     */
    public void initComponents() {
        // 各種ボタンの準備
        btnSearch = new TImageButton(IconType.SEARCH);
        // Each button gets its icon here; its caption and shortcut key are set in
        // allocateComponents.
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        // 伝票日付コンポーネント
        dtSlipDate = new TSlipDate();

        // 部門コントロール
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();

        // 取引先
        ctrlCustomerReference = new TCustomerReference();

        // 出力範囲
        pnlOutput = new TTitlePanel();
        rdoOutputSummary = new TRadioButton();
        rdoOutputDetail = new TRadioButton();
        // The ButtonGroup makes summary and detail mutually exclusive. Neither is selected here;
        // the controller selects summary in initMainView.
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(rdoOutputSummary);
        bg2.add(rdoOutputDetail);

        // 伝票状態セレクターを設置します。
        ctrlSlipStateSelector = new TSlipStateSelector();

    }

    /**
     * コンポーネントを配置します。
     */
    public void allocateComponents() {

        // x starts at 30 and moves right by each button's width plus a 5-pixel gap, so the buttons
        // sit side by side in pnlHeader.
        int x = 30;

        // -------------------------------
        // 検索ボタン
        // -------------------------------

        // 検索ボタンを設置します。
        btnSearch.setLangMessageID("C00155");
        // Search is bound to F1, preview to F7 and Excel to F9.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        // The buttons go into pnlHeader; the search fields go into pnlBody below.
        pnlHeader.add(btnSearch);

        // The preview button's x is 30 plus the search button's width plus 5.
        x += btnSearch.getWidth() + 5;

        // プレビューを設置します。
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // EXCELボタンを設置します。
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // -------------------------------
        // 検索条件
        // -------------------------------

        // 絶対配置
        pnlBody.setLayout(null);
        // Body controls start at x 40; the slip date is shifted 5 pixels left, to 35, to allow for
        // its 90-pixel label.
        x = 40;
        int y = 10;

        // 伝票日付を指定します。
        dtSlipDate.setLabelSize(90);
        dtSlipDate.setLangMessageID("CAG045");
        dtSlipDate.setLocation(x - 5, y);
        pnlBody.add(dtSlipDate);

        // Each following control starts 10 pixels below the bottom of the one above, so changing a
        // control's height moves everything under it.
        y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;

        // 部門コントロールを設置します。
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;

        // 取引先を設置します。
        ctrlCustomerReference.setLocation(x, y);
        pnlBody.add(ctrlCustomerReference);

        y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;

        // 出力範囲
        pnlOutput.setLangMessageID("C10257");
        // The titled panel is 140 wide and 75 high, enough for the two radio buttons stacked at y
        // 5 and y 30.
        pnlOutput.setSize(140, 75);
        pnlOutput.setLocation(x, y);
        pnlBody.add(pnlOutput);

        // 集計ラジオボタンを設置します。
        rdoOutputSummary.setLangMessageID("C00255");
        // Radio coordinates are relative to pnlOutput, not to pnlBody.
        rdoOutputSummary.setLocation(15, 5);
        rdoOutputSummary.setSize(80, 20);
        pnlOutput.add(rdoOutputSummary);

        // 明細ラジオボタンを設置します。
        rdoOutputDetail.setLangMessageID("C00516");
        rdoOutputDetail.setLocation(15, 30);
        rdoOutputDetail.setSize(80, 20);
        pnlOutput.add(rdoOutputDetail);

        // 伝票状態セレクターを設置します。
        x = pnlOutput.getX() + pnlOutput.getWidth() + 10;
        // The selector shares the output panel's y and sits 10 pixels to its right: 40 + 140 + 10
        // gives x 190.
        ctrlSlipStateSelector.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSelector);

    }

    /**
     * TABの順番を設定します。
     */
    public void setTabIndex() {

        // Tab numbers run from 1 to 9: the inputs in top-to-bottom order first, then the three
        // buttons; i++ hands out each number and then increments it.
        int i = 1;
        this.dtSlipDate.setTabControlNo(i++);
        this.ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        this.ctrlCustomerReference.setTabControlNo(i++);
        this.rdoOutputSummary.setTabControlNo(i++);
        this.rdoOutputDetail.setTabControlNo(i++);
        this.ctrlSlipStateSelector.setTabControlNo(i++);

        this.btnSearch.setTabControlNo(i++);
        this.btnPreview.setTabControlNo(i++);
        this.btnExcel.setTabControlNo(i++);
    }

}
