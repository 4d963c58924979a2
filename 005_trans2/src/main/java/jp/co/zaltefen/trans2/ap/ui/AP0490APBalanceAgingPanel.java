/*
 * Swing layout for the AP balance aging screen. initComponents creates the search, preview and
 * Excel buttons and the condition controls. allocateComponents places the buttons in a row in the
 * header and the conditions in the body with absolute positions. Each control's y is taken from
 * the one above it plus a gap of 10. setTabIndex puts the input controls first and the buttons
 * last, and initComponents must run before the other two methods.
 */
package jp.co.zaltefen.trans2.ap.ui;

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
 * AP残高エージング
 */
public class AP0490APBalanceAgingPanel extends TMainPanel {

    /** コンポーネント：検索ボタン */
    public TImageButton btnSearch;
    /** コンポーネント：プレビューボタン */
    public TImageButton btnPreview;
    /** コンポーネント：エクセルボタン */
    public TImageButton btnExcel;

    /** コンポーネント：日付（全体） */
    public TSlipDate dtSlipDate;
    /** コンポーネント：部門帳票指定 */
    public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;
    /** コンポーネント：取引先 */
    public TCustomerReference ctrlCustomerReference;
    /** コンポーネント：出力形式枠 */
    public TTitlePanel pnlOutput;
    /** コンポーネント：出力形式サマリラジオボタン */
    public TRadioButton rdoOutputSummary;
    /** コンポーネント：出力形式明細ラジオボタン */
    public TRadioButton rdoOutputDetail;
    /** コンポーネント：伝票残高区分 */
    public TSlipStateSelector ctrlSlipStateSelector;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        // Each image button is given an icon type; its label and shortcut are set later, in
        // allocateComponents.
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);

        dtSlipDate = new TSlipDate();
        ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();

        ctrlCustomerReference = new TCustomerReference();

        pnlOutput = new TTitlePanel();

        rdoOutputSummary = new TRadioButton();
        rdoOutputDetail = new TRadioButton();

        // The ButtonGroup makes the summary and detail radios mutually exclusive; nothing here
        // selects either one by default.
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(rdoOutputSummary);
        bg2.add(rdoOutputDetail);

        ctrlSlipStateSelector = new TSlipStateSelector();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // 検索ボタン
        int x = 30;
        btnSearch.setLangMessageID("C00155");
        // Search, preview and Excel use F1, F7 and F9 in that order, starting at x 30.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // プレビューボタン
        x = x + btnSearch.getWidth() + 5;
        // Preview's x is search's x plus search's width plus a gap of 5; Excel is chained from
        // preview the same way.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // エクセルボタン
        x = x + btnPreview.getWidth() + 5;
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // Layout設定
        pnlBody.setLayout(null);

        // 全体基準日
        x = 40;
        // Body controls use x 40 and start at y 10; the body layout is null, so setLocation
        // decides every position.
        int y = 10;
        dtSlipDate.setLabelSize(90);
        dtSlipDate.setLangMessageID("CAG045");
        // The date is placed at x 35, 5 left of the other body controls.
        dtSlipDate.setLocation(x - 5, y);
        pnlBody.add(dtSlipDate);

        // 部門帳票指定
        y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;
        // Each row's y is the bottom of the row above plus 10, so resizing one control shifts
        // every row below it.
        ctrlDepartmentOrganizationUnit.setLocation(x, y);
        pnlBody.add(ctrlDepartmentOrganizationUnit);

        // 取引先
        y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;
        ctrlCustomerReference.btn.setLangMessageID("C01690");
        ctrlCustomerReference.setLocation(x, y);
        pnlBody.add(ctrlCustomerReference);

        // 出力形式枠
        y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;
        pnlOutput.setLangMessageID("C10257");
        // The output frame is 140 by 75; the radio positions (15,5) and (15,30) are relative to
        // the frame, not to the body.
        pnlOutput.setSize(140, 75);
        pnlOutput.setLocation(x, y);
        pnlBody.add(pnlOutput);

        // 出力形式サマリラジオボタン
        rdoOutputSummary.setLangMessageID("C00255");
        rdoOutputSummary.setLocation(15, 5);
        rdoOutputSummary.setSize(80, 20);
        pnlOutput.add(rdoOutputSummary);
        // 出力形式明細ラジオボタン
        rdoOutputDetail.setLangMessageID("C00516");
        rdoOutputDetail.setLocation(15, 30);
        rdoOutputDetail.setSize(80, 20);
        pnlOutput.add(rdoOutputDetail);

        // 伝票残高区分
        x = pnlOutput.getX() + pnlOutput.getWidth() + 10;
        // The slip state selector sits 10 right of the output frame on the same y; with the frame
        // at x 40 and 140 wide, x is 190.
        ctrlSlipStateSelector.setLocation(x, y);
        pnlBody.add(ctrlSlipStateSelector);
    }

    /**
     * タブの順番設定
     */
    public void setTabIndex() {
        // Numbers 1 to 9 go first to the six condition inputs, then to search, preview and Excel.
        int i = 1;

        dtSlipDate.setTabControlNo(i++);
        ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
        ctrlCustomerReference.setTabControlNo(i++);
        rdoOutputSummary.setTabControlNo(i++);
        rdoOutputDetail.setTabControlNo(i++);
        ctrlSlipStateSelector.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);

    }

}
