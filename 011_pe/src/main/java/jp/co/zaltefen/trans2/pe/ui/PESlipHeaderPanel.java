/*
 * Builds the header of a slip entry screen: a mode label and five shortcut buttons in the
 * inherited pnlHeader, a fixed-position header panel of slip fields, and a detail panel below it
 * in pnlBody. initComponents must run before allocateComponents and setTabIndex, since those
 * methods read fields that start out null. allocateComponents places the buttons, then the header
 * panel, whose setup sets control sizes before positions because each row's position is read from
 * the sizes above it. The mode field and the state label change together, through switchNew and
 * switchModify.
 */
package jp.co.zaltefen.trans2.pe.ui;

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
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TPortReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.model.ui.TVoyageReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払伝票入力画面ヘッダー
 */
public class PESlipHeaderPanel extends TMainPanel {

    /** Xポイント */
    public final int X_POINT = 5;

    // ---------------------------------------------------------------------------------------

    /** 新規 */
    public static final int MODE_NEW = 1;

    /** 修正 */
    public static final int MODE_MOD = 2;

    // ---------------------------------------------------------------------------------------

    // モード
    public int mode = MODE_NEW;

    // ------------------------------- Components ------------------------------------------

    /** 状態 */
    public TLabel lblState;

    /**
     * Labelled with message C00303, the same word switchNew shows in the state label, and bound to
     * F2 in allocateButtons.
     */
    public TImageButton btnNew;

    /**
     * Bound to F3; the modify-mode label word (C00169) differs from this button's message ID.
     */
    public TImageButton btnModify;

    /**
     * Bound to F4.
     */
    public TImageButton btnCopy;

    /**
     * Bound to F5.
     */
    public TImageButton btnDelete;

    /**
     * Bound to F8, and the last control in the tab order.
     */
    public TImageButton btnEntry;

    /** 伝票日付 */
    public TSlipDate ctrlSlipDate;

    /** 伝票番号 */
    public TSlipNo ctrlSlipNo;

    /** 通貨 */
    public TCurrencyReference ctrlCurrency;

    /** 部門 */
    public TDepartmentReference ctrlDepartment;

    /** 取引先 */
    public TCustomerReference ctrlCustomer;

    /** 証憑NO */
    public TLabelField ctrlEvidenceNo;

    /** 船名 */
    public TVesselReference ctrlVessel;

    /** 便 */
    public TVoyageReference ctrlVoyage;

    /** 港 */
    public TPortReference ctrlPort;

    /** 摘要 */
    public TRemarkReference ctrlSlipRemark;

    /**
     * Sits on the same row as the remark field, just after its right edge, and is the last header
     * control in the tab order before the detail panel.
     */
    public TSlipPrintStopCheck ctrlPrintStop;

    /** 支払伝票ヘッダーパネル */
    public TPanel pnlSlipHdr;

    /** 支払伝票詳細 */
    public PESlipDetailPanel pnlSlipDetail;

    // --------------------------------------------------------------------------------

    public PESlipHeaderPanel(Company company) {
        // The company handed to the superclass is what createSlipDetailPanel later passes on to
        // the detail panel.
        super(company);
    }

    /**
     * コンポーネントの初期化
     */
    public void initComponents() {

        // Only creates the controls; none is sized, placed or added to a container until
        // allocateComponents runs.
        lblState = new TLabel();

        btnNew = new TImageButton(IconType.NEW);

        btnModify = new TImageButton(IconType.EDIT);

        btnCopy = new TImageButton(IconType.COPY);

        btnDelete = new TImageButton(IconType.DELETE);

        btnEntry = new TImageButton(IconType.SETTLE);

        // 伝票日付
        ctrlSlipDate = new TSlipDate();

        // 伝票番号
        ctrlSlipNo = new TSlipNo();

        // 通貨
        ctrlCurrency = new TCurrencyReference();

        // 部門
        ctrlDepartment = new TDepartmentReference();

        // 取引先
        ctrlCustomer = new TCustomerReference();

        // 証憑番号
        ctrlEvidenceNo = new TLabelField();

        // 船名
        ctrlVessel = new TVesselReference();

        // 便
        ctrlVoyage = new TVoyageReference();

        // 港
        ctrlPort = new TPortReference();

        // 摘要
        ctrlSlipRemark = new TRemarkReference();

        // 伝票印刷停止
        ctrlPrintStop = new TSlipPrintStopCheck();

        // 支払伝票ヘッダーパネル
        pnlSlipHdr = new TPanel();

        // 支払伝票詳細パネル
        pnlSlipDetail = createSlipDetailPanel();

    }

    /**
     * 支払伝票詳細パネルの作成
     * 
     * @return PESlipDetailPanel
     */
    public PESlipDetailPanel createSlipDetailPanel() {
        // Called from initComponents, so a subclass that overrides it supplies the detail panel
        // before allocateComponents adds it to the body.
        return new PESlipDetailPanel(true, company);
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // ------------------- ボタン --------------------

        // 各種ボタンの設定
        allocateButtons();

        // The header grid goes NORTH and the detail wrapper goes CENTER, so the detail area takes
        // whatever height remains.
        pnlBody.setLayout(new BorderLayout());

        // 支払伝票ヘッダー+支払伝票詳細
        TPanel hdr = new TPanel(new GridBagLayout());
        {
            // 支払伝票ヘッダー
            pnlSlipHdr.setLayout(null);

            // 支払伝票ヘッダの設定
            TGuiUtil.setComponentSize(pnlSlipHdr, new Dimension(0, setPnlSlipHeaderHeight()));

            // gc is an inherited constraints object, so every field used here is set again to
            // replace earlier values; weight 1 with BOTH fill stretches the null-layout header
            // panel across the grid's only cell.
            gc.weightx = 1.0;
            gc.weighty = 1.0;
            gc.fill = GridBagConstraints.BOTH;
            gc.gridx = 0;
            gc.gridy = 0;

            // hdr holds only this panel; allocateSlipHeader fills it afterwards with absolutely
            // positioned controls.
            hdr.add(pnlSlipHdr, gc);
        }
        // 支払伝票ヘッダーパネル内容
        allocateSlipHeader();

        // 全体に追加
        pnlBody.add(hdr, BorderLayout.NORTH);

        // -------------------- 支払伝票詳細 -----------------------
        {
            // Adding the detail panel with no constraint puts it in BorderLayout's centre, so it
            // fills the wrapper.
            TPanel pnlSlipDtl = new TPanel();
            pnlSlipDtl.setLayout(new BorderLayout());
            pnlSlipDtl.add(pnlSlipDetail);

            // 全体に追加
            pnlBody.add(pnlSlipDtl, BorderLayout.CENTER);

        }
    }

    /**
     * ボタンの設置
     */
    public void allocateButtons() {

        // x is a running left edge: each item starts at the previous item's x plus its width plus
        // X_POINT, so the 30-wide state label at 5 puts btnNew at 5 + 30 + 5 = 40.
        int x = X_POINT;

        // ラベル(状態)
        lblState.setSize(30, 25);
        // The label is opaque so that the background colours set by switchNew and switchModify are
        // painted.
        lblState.setHorizontalAlignment(SwingConstants.CENTER);
        lblState.setOpaque(true);
        lblState.setLocation(x, 10);
        pnlHeader.add(lblState);

        // -------------------- 新規 --------------------
        x = x + lblState.getWidth() + X_POINT;

        // ボタン
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        // -------------------- 修正 --------------------
        x = x + btnNew.getWidth() + X_POINT;

        // ボタン
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);

        // -------------------- コピー --------------------
        x = x + btnModify.getWidth() + X_POINT;

        // ボタン
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        // -------------------- 削除 --------------------
        x = x + btnCopy.getWidth() + X_POINT;

        // ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        // -------------------- 登録 --------------------
        x = x + btnDelete.getWidth() + X_POINT;

        // ボタン
        btnEntry.setLangMessageID("C01019");
        btnEntry.setShortcutKey(KeyEvent.VK_F8);
        btnEntry.setSize(25, 110);
        btnEntry.setLocation(x, 10);
        pnlHeader.add(btnEntry);

    }

    /**
     * 支払伝票ヘッダー設置
     */
    public void allocateSlipHeader() {

        // 支払伝票ヘッダーの高さ
        TGuiUtil.setComponentHeight(pnlSlipHdr, setPnlSlipHeaderHeight());

        // Properties must come before locations: setCtrlProperty sets the part sizes and resizes
        // the composite controls, and setCtrlLocation reads their widths and heights to place the
        // next control.
        setCtrlProperty();
        setCtrlLocation();

        // pnlSlipHdr has a null layout, so the positions set by setCtrlLocation are the final
        // placement.
        pnlSlipHdr.add(ctrlSlipDate);
        pnlSlipHdr.add(ctrlSlipNo);
        pnlSlipHdr.add(ctrlCurrency);
        pnlSlipHdr.add(ctrlEvidenceNo);
        pnlSlipHdr.add(ctrlDepartment);
        pnlSlipHdr.add(ctrlCustomer);
        pnlSlipHdr.add(ctrlVessel);
        pnlSlipHdr.add(ctrlVoyage);
        pnlSlipHdr.add(ctrlPort);
        pnlSlipHdr.add(ctrlSlipRemark);
        pnlSlipHdr.add(ctrlPrintStop);

    }

    /**
     * 支払伝票Hコンポーネントのプロパティの設定
     */
    public void setCtrlProperty() {

        // 伝票番号
        ctrlSlipNo.setLabelSize(70);

        // The currency name part is hidden, so only the code and its button show.
        ctrlCurrency.btn.setLangMessageID("C10548");
        ctrlCurrency.name.setVisible(false);
        ctrlCurrency.setEditable(true);

        // 証憑番号
        ctrlEvidenceNo.setLangMessageID("C01178");
        // Evidence numbers longer than 20 characters are not accepted.
        ctrlEvidenceNo.setMaxLength(20);
        TGuiUtil.setComponentSize(ctrlEvidenceNo.getLabel(), new Dimension(50, 20));

        // 部門
        ctrlDepartment.btn.setLangMessageID("C00863");
        TGuiUtil.setComponentSize(ctrlDepartment.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(240, 20));
        // Department, customer, vessel, voyage and port each get the same 80/80/240 button, code
        // and name sizes, then resize; their heights set the row spacing in setCtrlLocation.
        ctrlDepartment.resize();

        // 取引先
        ctrlCustomer.btn.setLangMessageID("C00408");
        TGuiUtil.setComponentSize(ctrlCustomer.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlCustomer.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(240, 20));
        ctrlCustomer.resize();

        // 船名
        TGuiUtil.setComponentSize(ctrlVessel.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlVessel.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlVessel.name, new Dimension(240, 20));
        ctrlVessel.resize();

        // 便
        TGuiUtil.setComponentSize(ctrlVoyage.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlVoyage.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlVoyage.name, new Dimension(240, 20));
        ctrlVoyage.resize();

        // 港
        TGuiUtil.setComponentSize(ctrlPort.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlPort.code, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlPort.name, new Dimension(240, 20));
        ctrlPort.resize();

        // 摘要
        ctrlSlipRemark.btn.setLangMessageID("C00569");

    }

    /**
     * 支払伝票コントロールの配置
     */
    public void setCtrlLocation() {

        // The first row starts at x 20 while the rows below start at X_POINT; currency and
        // evidence number each start 60 px before the right edge of the control to their left, so
        // they overlap its trailing part.
        int x = 20;
        int y = 5;

        // 伝票日付
        ctrlSlipDate.setLocation(x, y);

        // 伝票番号
        ctrlSlipNo.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth(), y);

        // 通貨
        ctrlCurrency.setLocation(ctrlSlipNo.getX() + ctrlSlipNo.getWidth() - 60, y);

        // 証憑番号
        ctrlEvidenceNo.setLocation(ctrlCurrency.getX() + ctrlCurrency.getWidth() - 60, y);

        // Each later row begins at the previous row's top plus its height; with the date at y 5
        // and height h, department sits at 5 + h.
        x = X_POINT;
        y = ctrlSlipDate.getY() + ctrlSlipDate.getHeight();

        // 部門
        ctrlDepartment.setLocation(x, y);

        x = X_POINT;
        y = ctrlDepartment.getY() + ctrlDepartment.getHeight();

        // 取引先
        ctrlCustomer.setLocation(x, y);

        x = X_POINT;
        y = ctrlCustomer.getY() + ctrlCustomer.getHeight();

        // 船名
        ctrlVessel.setLocation(x, y);

        // 便
        ctrlVoyage.setLocation(ctrlVessel.getX() + ctrlVessel.getWidth() + 15, y);

        // Vessel and voyage share a row, with voyage 15 px to the right of vessel, so the port row
        // is spaced by the vessel's height.
        x = X_POINT;
        y = ctrlVessel.getY() + ctrlVessel.getHeight();

        // 港
        ctrlPort.setLocation(x, y);

        x = X_POINT;
        y = ctrlPort.getY() + ctrlPort.getHeight();

        // 摘要
        ctrlSlipRemark.setLocation(x, y);

        // 伝票印刷停止
        ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth(), y);

    }

    /**
     * タブの設定
     */
    public void setTabIndex() {

        // Numbers start at 1: the ten header controls take 1 to 10 (the slip number gets none),
        // the detail panel takes 11 onward and returns the next free number, and the five buttons
        // follow from there. initPanel runs last, once every number is assigned.
        int i = 1;

        // 伝票日付
        ctrlSlipDate.setTabControlNo(i++);

        // 通貨
        ctrlCurrency.setTabControlNo(i++);

        // 証憑番号
        ctrlEvidenceNo.setTabControlNo(i++);

        // 部門
        ctrlDepartment.setTabControlNo(i++);

        // 取引先
        ctrlCustomer.setTabControlNo(i++);

        // 船名
        ctrlVessel.setTabControlNo(i++);

        // 便
        ctrlVoyage.setTabControlNo(i++);

        // 港
        ctrlPort.setTabControlNo(i++);

        // 摘要
        ctrlSlipRemark.setTabControlNo(i++);

        // 伝票印刷停止
        ctrlPrintStop.setTabControlNo(i++);

        // 明細部設定
        i = pnlSlipDetail.setTabControlNo(i);

        // 新規
        btnNew.setTabControlNo(i++);

        // 修正
        btnModify.setTabControlNo(i++);

        // コピー
        btnCopy.setTabControlNo(i++);

        // 削除
        btnDelete.setTabControlNo(i++);

        // 登録
        btnEntry.setTabControlNo(i++);

        // 初期フォーカスの初期化
        initPanel();

    }

    /**
     * 新規モードへ変更。
     */
    public void switchNew() {
        // Sets the colour, the word and the mode together; the word C00303 matches btnNew's label.
        lblState.setBackground(new Color(0, 240, 255));
        lblState.setText(getWord("C00303"));
        this.mode = MODE_NEW;
    }

    /**
     * 変更モードへ変更。
     */
    public void switchModify() {
        // Yellow background with word C00169, and mode set to MODE_MOD.
        lblState.setBackground(new Color(255, 255, 50));
        lblState.setText(getWord("C00169"));
        this.mode = MODE_MOD;
    }

    /**
     * 支払伝票ヘッダパネルの高さを設定します
     * 
     * @return int
     */
    protected int setPnlSlipHeaderHeight() {
        // Both allocateComponents and allocateSlipHeader size pnlSlipHdr from this 135 px value,
        // so a subclass that overrides it changes both.
        return 135;
    }
}
