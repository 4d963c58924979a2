/*
 * Builds the range-column selector: a combo box of analysis types and a parallel list of range
 * panels, both filled in the same order so that combo index i always belongs to range panel i. The
 * types are none, item, department, customer and employee, plus each of the six management axes
 * the company's account configuration enables. Choosing an entry hides every range panel and shows
 * only the one at the selected index. getItemAngleSearchCondition then reads the selected type and
 * the From/To codes of that panel into a search condition.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TNoneReferenceRange;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 範囲　選択部 コントローラー
 */
public class TRangeColumnUnitController extends TController {

    /** フィールド */
    protected TRangeColumnUnit field;

    /**
     * コンストラクタ
     * 
     * @param field パネル
     */
    public TRangeColumnUnitController(TRangeColumnUnit field) {
        // The field must be assigned before init(), because every step of init() reads its combo
        // and range list.
        this.field = field;
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        // Order matters: setModel fills the combo and the range list before cbo_itemStateChanged
        // indexes into that list, and the listener is attached after the entries exist.
        setModel(getCompany(), TLoginInfo.getUser());
        addEvent();
        // Syncs visibility once at startup, because the listener only reacts to later SELECTED
        // events and would otherwise leave every stacked panel showing.
        cbo_itemStateChanged();
    }

    /**
     * 明細対象の設定
     * 
     * @param company
     * @param user
     */
    protected void setModel(Company company, User user) {

        // 科目構成
        AccountConfig ac = company.getAccountConfig();

        // 未選択
        field.cmb.addTextValueItem(null, "");
        // Index 0 pairs a null value with a no-op range, so getItemAngle returns null for this
        // entry and the search condition stays empty.
        field.ctrlReferenceRange.add(new TNoneReferenceRange());

        // 科目
        String ankenName = ac.getItemName();

        // 補助科目
        String subAnkenName = "・" + ac.getSubItemName();

        // 内訳は設定があるか
        String detailAnkenName = "";
        // The detail part is appended only when detail items are in use. For example, item "A",
        // sub item "B" and no detail item give "A・B" followed by the looked-up word.
        if (ac.isUseDetailItem()) {
            detailAnkenName = "・" + ac.getDetailItemName();
        }

        String ankenItem = ankenName + subAnkenName + detailAnkenName + MessageUtil.getWord(user.getLanguage(), "C00174");
        field.cmb.addTextValueItem(RangeColumnType.ITEM, ankenItem);
        field.ctrlReferenceRange.add(new TItemUnitReferenceRange());

        // 部門
        field.cmb.addTextValueItem(RangeColumnType.DEPARTMENT, getWord("C00698"));
        field.ctrlReferenceRange.add(new TDepartmentReferenceRange());

        // 取引先
        field.cmb.addTextValueItem(RangeColumnType.CUSTOMER, getWord("C00786"));
        field.ctrlReferenceRange.add(new TCustomerReferenceRange());

        // 社員
        field.cmb.addTextValueItem(RangeColumnType.EMPLOYEE, getWord("C00697"));
        field.ctrlReferenceRange.add(new TEmployeeReferenceRange());

        // 管理1
        if (ac.isUseManagement1()) {
            // Management entries are added only when enabled, which shifts later indexes. If only
            // management 2 is enabled, it sits at index 5 (none 0, item 1, department 2, customer
            // 3, employee 4), and its range panel is also element 5.
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT1, ac.getManagement1Name());
            field.ctrlReferenceRange.add(new TManagement1ReferenceRange());
        }

        // 管理2
        if (ac.isUseManagement2()) {
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT2, ac.getManagement2Name());
            field.ctrlReferenceRange.add(new TManagement2ReferenceRange());
        }

        // 管理3
        if (ac.isUseManagement3()) {
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT3, ac.getManagement3Name());
            field.ctrlReferenceRange.add(new TManagement3ReferenceRange());
        }

        // 管理4
        if (ac.isUseManagement4()) {
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT4, ac.getManagement4Name());
            field.ctrlReferenceRange.add(new TManagement4ReferenceRange());
        }

        // 管理5
        if (ac.isUseManagement5()) {
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT5, ac.getManagement5Name());
            field.ctrlReferenceRange.add(new TManagement5ReferenceRange());
        }

        // 管理6
        if (ac.isUseManagement6()) {
            field.cmb.addTextValueItem(RangeColumnType.MANAGEMENT6, ac.getManagement6Name());
            field.ctrlReferenceRange.add(new TManagement6ReferenceRange());
        }

        // 各範囲指定部品をパネルに配置
        for (TReferenceRange range : field.ctrlReferenceRange) {
            // Every range is placed at the same spot and they overlap, relying on visibility to
            // show one. A bordered panel uses fixed (15,30); otherwise the range sits at x 31, 10
            // pixels below the combo's height.
            if (field.isBorder()) {
                range.setLocation(15, 30);
            } else {
                range.setLocation(31, field.cmb.getHeight() + 10);
            }
            field.add(range);
        }
    }

    /**
     * イベント追加
     */
    public void addEvent() {
        field.cmb.getComboBox().addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // A selection change fires DESELECTED for the old item and SELECTED for the new
                // one; filtering on SELECTED makes the panel switch run once per change.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    cbo_itemStateChanged();
                }
            }
        });
    }

    /**
     * コンボボックスの選択値が変わった際に、使用する範囲選択コントローラーの表示を切り替える
     */
    protected void cbo_itemStateChanged() {
        for (TReferenceRange range : field.ctrlReferenceRange) {
            // Hides all panels first, so exactly one remains visible after the next line.
            range.setVisible(false);
        }
        // Relies on the combo and range list having been filled in the same order.
        field.ctrlReferenceRange.get(field.cmb.getSelectedIndex()).setVisible(true);
    }

    /**
     * クライアントクラスを起動します
     */
    public void start() {
    }

    /**
     * メイン画面を返します
     * 
     * @return メイン画面
     */
    @Override
    public TPanelBusiness getPanel() {
        return null;
    }

    /**
     * 明細科目検索条件 分析軸を返す
     * 
     * @return 分析軸
     */
    public RangeColumnType getItemAngle() {
        // The value is a RangeColumnType for every entry except the first, whose value is null.
        return (RangeColumnType) (field.cmb.getSelectedItemValue());
    }

    /**
     * 明細科目検索条件 範囲をセットで返す
     * 
     * @return 明細科目検索条件
     */
    public ItemAngleSearchCondition getItemAngleSearchCondition() {
        ItemAngleSearchCondition cond = new ItemAngleSearchCondition();

        // When the none entry is selected, the condition is returned with no axis and no codes
        // set.
        if (getItemAngle() != null) {
            // 分析軸を指定する
            cond.setItemAngle(getItemAngle());

            // 範囲を指定する
            TReferenceRange range = getReferenceRange();
            // The codes come from the panel at the selected index, which is the one currently
            // visible.
            cond.setCodeFrom(range.getCodeFrom());
            cond.setCodeTo(range.getCodeTo());
        }

        return cond;
    }

    /**
     * 範囲指定オブジェクトを返す
     * 
     * @return 使用中の範囲指定コントローラー
     */
    public TReferenceRange getReferenceRange() {
        // Uses the same index mapping as cbo_itemStateChanged, so it returns the panel the user is
        // editing.
        return field.ctrlReferenceRange.get(field.cmb.getSelectedIndex());
    }
}
