/*
 * Builds the form for entering one oil-type record: a code, three names, a unit combo, four enum
 * radio groups and three account-item groups for stock, bunker and tate postings. initComponents
 * creates every field. allocateComponents dereferences all of those fields, so it must run after
 * initComponents. It sizes the dialog, puts the settle and close buttons in pnlHeader and places
 * everything else in pnlBody at absolute coordinates, most of them derived from the bounds of a
 * control placed earlier. setTabIndex then numbers keyboard focus through the fields in form order
 * and ends on the two buttons.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilInventType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TaniType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 油種設定のコンポーネント類
 */
public class BM0110OilTypeMasterDialog extends TDialog {

    /** 登録 */
    public TImageButton btnSettle;

    /** 閉じる */
    public TButton btnClose;

    /** 油種コード */
    public TLabelField ctrlOilType;

    /** 油種名称 */
    public TLabelField ctrlOilTypeName;

    /** 油種略称 */
    public TLabelField ctrlOilTypeNames;

    /** 油種カナ名称 */
    public TLabelField ctrlOilTypeNamek;

    /** 単位 */
    public TLabelComboBox cmbTani;

    /** 価格仮確 */
    public TEnumRadioPanel<OilPriceType> ctrlOilPriceType;

    /** 在庫管理区分 */
    public TEnumRadioPanel<OilInventType> ctrlInventoryKbn;

    /** タテ管理有無 */
    public TEnumRadioPanel<TateType> ctrlTateType;

    /** 評価法 */
    public TEnumRadioPanel<EvaluationType> ctrlEvlType;

    /** 在庫計上時科目 */
    public TItemGroup ctrlStockItem;

    /** ブンカー計上時科目 */
    public TItemGroup ctrlBunkerItem;

    /** タテ計上時科目 */
    public TItemGroup ctrlTateItem;

    /** 在庫 */
    public TPanel pnlStock;

    /** ブンカー */
    public TPanel pnlBunker;

    /** タテ */
    public TPanel pnlTate;

    /**
     * コンストラクター.
     * 
     * @param company
     * @param parent
     * @param mordal
     */
    public BM0110OilTypeMasterDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * コンポーネント生成
     */
    @Override
    public void initComponents() {
        // Every field that allocateComponents and setTabIndex use is created here, so either of
        // those methods throws a NullPointerException if this one has not run first.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlOilType = new TLabelField();
        ctrlOilTypeName = new TLabelField();
        ctrlOilTypeNames = new TLabelField();
        ctrlOilTypeNamek = new TLabelField();
        cmbTani = new TLabelComboBox();
        // The four radio panels start empty with identical constructor arguments;
        // allocateComponents adds their enum choices.
        ctrlOilPriceType = new TEnumRadioPanel(0, 5);
        ctrlInventoryKbn = new TEnumRadioPanel(0, 5);
        ctrlTateType = new TEnumRadioPanel(0, 5);
        ctrlEvlType = new TEnumRadioPanel(0, 5);
        ctrlStockItem = new TItemGroup();
        ctrlBunkerItem = new TItemGroup();
        ctrlTateItem = new TItemGroup();
        pnlStock = new TPanel();
        pnlBunker = new TPanel();
        pnlTate = new TPanel();
    }

    /**
     * コンポーネントの配置
     */
    @Override
    public void allocateComponents() {

        // The dialog size is fixed first; all later placements are absolute pixel coordinates.
        setSize(765, 550);

        // x is a base offset: the settle button lands at 405 + 90 = 495, and after x is reset to
        // 520 the close button lands at 610, both 10 pixels from the top of the header.
        int x = 405;

        // 登録ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x + 90, 10);
        pnlHeader.add(btnSettle);

        x = 520;

        // 閉じるボタン
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 90, 10);
        pnlHeader.add(btnClose);

        // ---------- pnlBody ----------
        pnlBody.setLayout(null);

        // 油種コード
        ctrlOilType.setLabelSize(110);
        // pnlBody has a null layout, so setSize and setLocation alone decide each control's
        // bounds; the four text rows sit at y = 10, 35, 60 and 85, 25 pixels apart, each with a
        // 110-pixel label.
        ctrlOilType.setFieldSize(75);
        ctrlOilType.setSize(190, 20);
        ctrlOilType.setLocation(10, 10);
        ctrlOilType.setLabelText(getWord("CBM0017"));
        // The code field accepts up to 10 characters with IME input and spaces turned off, while
        // the three name fields allow 40, 20 and 40 characters.
        ctrlOilType.setMaxLength(10);
        ctrlOilType.setImeMode(false);
        ctrlOilType.setAllowedSpace(false);
        pnlBody.add(ctrlOilType);

        // 油種名称
        ctrlOilTypeName.setLabelSize(110);
        ctrlOilTypeName.setFieldSize(400);
        ctrlOilTypeName.setSize(515, 20);
        ctrlOilTypeName.setLocation(10, 10 + 25);
        ctrlOilTypeName.setLabelText(getWord("CBM0044"));
        ctrlOilTypeName.setMaxLength(40);
        pnlBody.add(ctrlOilTypeName);

        // 油種略称
        ctrlOilTypeNames.setLabelSize(110);
        ctrlOilTypeNames.setFieldSize(150);
        ctrlOilTypeNames.setSize(265, 20);
        ctrlOilTypeNames.setLocation(10, 10 + 50);
        ctrlOilTypeNames.setLabelText(getWord("CBM0054"));
        ctrlOilTypeNames.setMaxLength(20);
        pnlBody.add(ctrlOilTypeNames);

        // 油種カナ名称
        ctrlOilTypeNamek.setLabelSize(110);
        ctrlOilTypeNamek.setFieldSize(400);
        ctrlOilTypeNamek.setSize(515, 20);
        ctrlOilTypeNamek.setLocation(10, 10 + 75);
        ctrlOilTypeNamek.setLabelText(getWord("CBM0055"));
        ctrlOilTypeNamek.setMaxLength(40);
        pnlBody.add(ctrlOilTypeNamek);


        // ターム 在庫管理区分
        ctrlInventoryKbn.setLangMessageID("CBM0056");
        ctrlInventoryKbn.addRadioButton(OilInventType.NonInventory, 80);
        ctrlInventoryKbn.addRadioButton(OilInventType.Inventory, 80);
        ctrlInventoryKbn.setSize(170, 50);
        // The y is derived from the kana-name row's bounds, 85 + 20 + 10 = 115, so moving or
        // resizing that row shifts every control placed below it.
        ctrlInventoryKbn.setLocation(123, ctrlOilTypeNamek.getY() + ctrlOilTypeNamek.getHeight() + 10);
        pnlBody.add(ctrlInventoryKbn);

        // ターム 見込価格区分
        ctrlOilPriceType.setLangMessageID("CBM0156");
        ctrlOilPriceType.addRadioButton(OilPriceType.BOTH, 50);
        ctrlOilPriceType.addRadioButton(OilPriceType.PROVISIONAL_PRICE, 65);
        ctrlOilPriceType.addRadioButton(OilPriceType.DECIDED_PRICE, 80);
        ctrlOilPriceType.setSize(210, 50);
        // Sits beside the inventory group at x = 123 + 170 + 5 = 298, on the same y of 115.
        ctrlOilPriceType.setLocation(ctrlInventoryKbn.getX() + ctrlInventoryKbn.getWidth() + 5, ctrlInventoryKbn.getY());
        pnlBody.add(ctrlOilPriceType);

        // タテ管理有無
        ctrlTateType.setLangMessageID("CBM0178");
        ctrlTateType.addRadioButton(TateType.NOT_ADVANCE, 120);
        ctrlTateType.addRadioButton(TateType.ADVANCE, 100);
        ctrlTateType.setSize(300, 50);
        // Starts the second radio row: x stays 123 and y = 115 + 50 + 5 = 170.
        ctrlTateType.setLocation(ctrlInventoryKbn.getX(), ctrlInventoryKbn.getY() + ctrlInventoryKbn.getHeight() + 5);
        pnlBody.add(ctrlTateType);

        // ターム 評価法
        ctrlEvlType.setLangMessageID("CBM0199");
        ctrlEvlType.addRadioButton(EvaluationType.Fifo, 100);
        ctrlEvlType.addRadioButton(EvaluationType.LcMethod, 120);
        ctrlEvlType.setSize(300, 50);
        // Placed 300 pixels right of the tate group, which equals that group's width, giving x =
        // 423 on the same y of 170.
        ctrlEvlType.setLocation(ctrlTateType.getX() + 300, ctrlInventoryKbn.getY() + ctrlInventoryKbn.getHeight() + 5);
        pnlBody.add(ctrlEvlType);

        // 単位
        cmbTani.setLangMessageID("C00360");
        cmbTani.setComboSize(75);
        cmbTani.setLabelSize(30);

        // Adds one combo item per TaniType constant in declaration order, storing the constant's
        // value field as the item value and showing the text getWord resolves from its name.
        for (TaniType tani : TaniType.values()) {
            cmbTani.addTextValueItem(tani.value, getWord(tani.getName()));
        }
        // y = 170 + 50 + 10 = 230; no setSize is called on the combo, so its height comes from
        // TLabelComboBox itself and feeds into the stock panel's y below.
        cmbTani.setLocation(90, ctrlTateType.getY() + ctrlTateType.getHeight() + 10);
        pnlBody.add(cmbTani);

        // ---------- 在庫 ----------
        pnlStock.setLangMessageID("CBM0145");
        pnlStock.setLocation(30, cmbTani.getY() + cmbTani.getHeight() + 10);
        pnlStock.setSize(350, 100);
        pnlBody.add(pnlStock);

        // Inside pnlStock the item group's y is 5 plus ctrlTateType's height, which is 55, while
        // the bunker and tate groups use a fixed 20, so resizing ctrlTateType moves only this
        // group.
        ctrlStockItem.setLocation(150, 5 + ctrlTateType.getHeight());
        TGuiUtil.setComponentSize(ctrlStockItem, 330, 400);
        pnlStock.add(ctrlStockItem);

        // ---------- ブンカー ----------
        pnlBunker.setLangMessageID("CBM0146");
        // The bunker panel stacks 5 pixels below the 100-pixel-tall stock panel; the tate panel
        // sits to the stock panel's right at x = 30 + 350 + 10 = 390 on the same y.
        pnlBunker.setLocation(pnlStock.getX(), pnlStock.getY() + pnlStock.getHeight() + 5);
        pnlBunker.setSize(350, 100);
        pnlBody.add(pnlBunker);

        ctrlBunkerItem.setLocation(150, 20);
        TGuiUtil.setComponentSize(ctrlBunkerItem, 330, 400);
        pnlBunker.add(ctrlBunkerItem);

        // ---------- タテ ----------
        pnlTate.setLangMessageID("CBM0178");
        pnlTate.setLocation(pnlStock.getX() + pnlStock.getWidth() + 10, pnlStock.getY());
        pnlTate.setSize(350, 100);
        pnlBody.add(pnlTate);

        ctrlTateItem.setLocation(150, 20);
        TGuiUtil.setComponentSize(ctrlTateItem, 330, 400);
        pnlTate.add(ctrlTateItem);
    }

    /**
     * タブINDEX調整
     */
    @Override
    public void setTabIndex() {

        // Focus numbering starts at 0 and runs top to bottom: the inventory group comes before the
        // price group beside it, the unit combo after all four radio groups, and settle and close
        // last.
        int i = 0;

        ctrlOilType.setTabControlNo(i++);
        ctrlOilTypeName.setTabControlNo(i++);
        ctrlOilTypeNames.setTabControlNo(i++);
        ctrlOilTypeNamek.setTabControlNo(i++);
        ctrlInventoryKbn.setTabControlNo(i++);
        ctrlOilPriceType.setTabControlNo(i++);
        ctrlTateType.setTabControlNo(i++);
        ctrlEvlType.setTabControlNo(i++);
        cmbTani.setTabControlNo(i++);
        ctrlStockItem.setTabControlNo(i++);
        ctrlBunkerItem.setTabControlNo(i++);
        ctrlTateItem.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);

    }

}
