/*
 * Builds a panel of amount, key-currency amount, tax amount, key-currency tax amount, currency,
 * tax code and inside/outside tax fields, and sends every edit that affects the tax through the
 * controller's calculateTax. The controller is created in a field initializer, so it exists before
 * the constructor builds the components. The constructor then calls ctrl.init, which reads those
 * components. Listeners on the amount commit, the tax code lookup callback and both radio buttons
 * each recompute the tax amount. Helper methods lock, clear or configure the tax fields from an
 * account item's taxation flags, and expose the net amount and the tax type through the
 * controller.
 */
package jp.co.zaltefen.trans2.fa.model.exchange;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 内税計算ダイアログユニット
 */
public class TAmountExchangeUnit extends TPanel {

    /** このクラスのコントローラー */
    protected TAmountExchangeUnitCtrl ctrl = createController();

    /** 外貨金額 */
    protected TLabelNumericField kinField;

    /** 本位金額 */
    protected TLabelNumericField inKinField;

    /** 消費税額 */
    protected TLabelNumericField taxKinField;

    /** 本位消費税額 */
    protected TLabelNumericField taxInKinField;

    /** 通貨 */
    protected TCurrencyReference curField;

    /** 消費税 */
    protected TTaxReference taxField;

    /** 消費税計算区分 */
    protected TTaxCalculationSelectField taxSelectField;

    /**
     * コンストラクタ
     */
    public TAmountExchangeUnit() {
        // initComponents must run before ctrl.init, because init reaches the radio buttons and
        // numeric fields through the getters and would find them null otherwise.
        initComponents();

        // イベント初期化
        ctrl.init();

    }

    /**
     * コントローラーの作成
     * 
     * @return コントローラー
     */
    protected TAmountExchangeUnitCtrl createController() {
        // This runs from the ctrl field initializer, before the constructor body and before any
        // subclass field initializers, so an override must not depend on those fields.
        return new TAmountExchangeUnitCtrl(this);
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        kinField = new TLabelNumericField();
        // The verifier recomputes the tax each time the amount is committed and always returns
        // true, so it never rejects the entry.
        kinField.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                ctrl.calculateTax();
                return true;
            }
        });
        inKinField = new TLabelNumericField();
        taxKinField = new TLabelNumericField();
        taxInKinField = new TLabelNumericField();
        curField = new TCurrencyReference();
        taxField = new TTaxReference();
        // When the tax code lookup completes, the tax amount is recomputed for the newly loaded
        // tax.
        taxField.getController().addCallBackListener(new TCallBackListener() {

            public void after() {
                ctrl.calculateTax();
            }
        });
        taxSelectField = new TTaxCalculationSelectField();
        taxSelectField.rdoIn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // A wait cursor is shown while the tax is recomputed for the newly chosen
                // inside/outside mode, and the default cursor is restored afterwards.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.calculateTax();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        taxSelectField.rdoOut.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.calculateTax();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 消費税計算
     */
    public void calculateTax() {
        ctrl.calculateTax();
    }

    /**
     * @return curField
     */
    public TCurrencyReference getCurField() {
        return curField;
    }

    /**
     * @param curField curField
     */
    public void setCurField(TCurrencyReference curField) {
        this.curField = curField;
    }

    /**
     * @return inKinField
     */
    public TLabelNumericField getInKinField() {
        return inKinField;
    }

    /**
     * @param inKinField inKinField
     */
    public void setInKinField(TLabelNumericField inKinField) {
        this.inKinField = inKinField;
    }

    /**
     * @return kinField
     */
    public TLabelNumericField getKinField() {
        return kinField;
    }

    /**
     * @param kinField kinField
     */
    public void setKinField(TLabelNumericField kinField) {
        this.kinField = kinField;
    }

    /**
     * @return taxField
     */
    public TTaxReference getTaxField() {
        return taxField;
    }

    /**
     * @param taxField taxField
     */
    public void setTaxField(TTaxReference taxField) {
        this.taxField = taxField;
    }

    /**
     * @return taxInKinField
     */
    public TLabelNumericField getTaxInKinField() {
        return taxInKinField;
    }

    /**
     * @param taxInKinField taxInKinField
     */
    public void setTaxInKinField(TLabelNumericField taxInKinField) {
        this.taxInKinField = taxInKinField;
    }

    /**
     * @return taxKinField
     */
    public TLabelNumericField getTaxKinField() {
        return taxKinField;
    }

    /**
     * @param taxKinField taxKinField
     */
    public void setTaxKinField(TLabelNumericField taxKinField) {
        this.taxKinField = taxKinField;
    }

    /**
     * @return taxSelectField
     */
    public TTaxCalculationSelectField getTaxSelectField() {
        return taxSelectField;
    }

    /**
     * @param taxSelectField taxSelectField
     */
    public void setTaxSelectField(TTaxCalculationSelectField taxSelectField) {
        this.taxSelectField = taxSelectField;
    }

    /**
     * 科目の売上・仕入課税設定に合わせて消費税欄を設定する
     * 
     * @param item 科目
     */
    public void setTaxByKmk(Item item) {
        // Both taxation flags come from the item's preferred item, so the item and its preferred
        // item must be non-null.
        setTaxFieldConfig(item.getPreferedItem().isUseSalesTaxation(), item.getPreferedItem().isUsePurchaseTaxation());

    }

    /**
     * 売上・仕入課税の有無により消費税欄を設定する
     * 
     * @param uriFlg 売上課税
     * @param sirFlg 仕入課税
     */
    public void setTaxFieldConfig(boolean uriFlg, boolean sirFlg) {
        // tax
        if (!uriFlg && !sirFlg) {
            // When neither sales nor purchase is taxed, the tax fields are reset and locked;
            // otherwise they are unlocked but keep their current values.
            clearTaxField();
            setTaxFieldEditable(false);
        } else {
            setTaxFieldEditable(true);
        }

        // The flags are always passed to the lookup's search condition, whichever branch ran, so
        // later tax code searches are filtered by them.
        taxField.getSearchCondition().setHasSales(uriFlg);
        taxField.getSearchCondition().setHasPurcharse(sirFlg);
    }

    /**
     * 消費税欄の編集可/否を設定する
     * 
     * @param bln 消費税欄の編集可/否
     */
    public void setTaxFieldEditable(boolean bln) {
        taxField.btn.setEnabled(bln);
        taxField.setEditable(bln);
        taxSelectField.setEditable(bln);
        taxKinField.setEditable(bln);
    }

    /**
     * 消費税欄をクリアする
     */
    public void clearTaxField() {
        taxField.clear();
        // Clearing resets the selection to inside tax and the tax amount to zero, but leaves
        // editability unchanged.
        taxSelectField.setSelected(TaxCalcType.IN);
        taxKinField.setNumberValue(0);
    }

    /**
     * 消費税欄を初期化する
     */
    public void initTaxfield() {
        // Locks the fields first, then resets them to inside tax with a zero amount and no tax
        // code.
        setTaxFieldEditable(false);
        clearTaxField();
    }

    /**
     * 消費税コードの設定
     * 
     * @param value
     */
    public void setTaxCode(String value) {
        // The code is set before refleshEntity, so the refresh works from the new code.
        getTaxField().setCode(value);
        getTaxField().refleshEntity();
    }

    /**
     * 主計上金額を取得する
     * 
     * @return 主計上金額
     */
    public BigDecimal getMainItemKeyValue() {
        // Returns the net amount: for outside tax it is the amount itself; otherwise it is amount
        // minus tax amount, e.g. 1100 - 100 = 1000.
        return ctrl.getMainItemKeyValue();
    }

    /**
     * @param kin
     */
    public void setKin(BigDecimal kin) {
        kinField.setNumberValue(kin);
    }

    /**
     * 内外税区分を設定する(taxField専用)
     * 
     * @param zeiKbn
     */
    public void setZeiKbn(TaxCalcType zeiKbn) {
        // Only OUT selects the outside button; any other value selects inside.
        ctrl.setZeiKbn(zeiKbn);
    }

    /**
     * 内外税区分を取得する(taxField専用)
     * 
     * @return ZEI_KBN
     */
    public TaxCalcType getZeiKbn() {
        // Returns NONE when there is no tax entity or its rate is missing or zero; otherwise it
        // returns the radio selection.
        return ctrl.getZeiKbn();
    }

    /**
     * タブの順番を設定する
     * 
     * @param no タブの順番
     */
    public void setTabControlNo(int no) {
        // Every field in the unit receives the same tab number.
        kinField.setTabControlNo(no);
        inKinField.setTabControlNo(no);
        taxKinField.setTabControlNo(no);
        taxInKinField.setTabControlNo(no);
        curField.setTabControlNo(no);
        taxField.setTabControlNo(no);
        taxSelectField.setTabControlNo(no);
    }

    /**
     * @return ctrl
     */
    public TAmountExchangeUnitCtrl getCtrl() {
        return ctrl;
    }

}
