package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資金収支項目
 */
public class CashFlowItem extends TransferBase {

    /**
     * 資金収支項目の合計種別
     */
    public static enum SumType

    {

        /** 入力欄 */
        input(0),

        /** 合計欄 */
        sum(1),

        /** タイトル行 */
        title(2);

        /**
         * 資金収支項目の合計種別を取得します。
         * 
         * @param value
         * @return 資金収支項目の合計種別
         */
        public static SumType getSumType(int value) {

            // Linear search over the three constants by their stored number: 0 gives input, 1
            // gives sum, 2 gives title.
            for (SumType returnValue : values()) {
                if (returnValue.value == value) {
                    return returnValue;
                }
            }

            // Any other number, for example 3 or -1, gives null rather than an exception, so
            // callers must handle null.
            return null;
        }

        /**
         * 合計種別の名称を返す
         * 
         * @param value
         * @return 合計種別の名称
         */
        public static String getSumTypeName(SumType value) {
            // Enum constants are singletons, so == comparison is enough here.
            if (input == value) {
                return "C01275";
            } else if (sum == value) {
                return "C00255";
            } else if (title == value) {
                return "C10964";
            } else {
                // Reached for a null argument, so an item whose sumType was never set has no type
                // name.
                return null;
            }
        }

        /**
         * Package-visible, so code in this package can read it directly. getSumType relies on each
         * constant having a distinct number.
         */
        int value;

        /**
         * コンストラクタ
         * 
         * @param value
         */
        private SumType(int value) {
            this.value = value;

        }
    }

    /** 会社コード */
    protected String companyCode = null;

    /** 資金収支計算表コード */
    protected String cflCode = null;

    /** 資金収支計算表名称 */
    protected String cflName = null;

    /** 資金収支計算表名称略称 */
    protected String cflNameS = null;

    /** 資金収支計算表名称カナ */
    protected String cflNameK = null;

    /** 科目情報 */
    protected Item item = null;

    /** 科目コード */
    protected String itemCode = null;

    /** 科目名称 */
    protected String itemName = null;

    /** 相殺可否 */
    protected boolean net = true;

    /** 係数(true：加算、false：減算) */
    protected boolean add = true;

    /** 増減項目ボックスコード */
    protected String incDecReasonCode = null;

    /** 増減項目ボックス名称 */
    protected String incDecReasonName = null;

    /** 入力欄/合計欄 */
    protected boolean input = true;

    /** 絶対値を利益にする可否 */
    protected boolean normalProfit = true;

    /** 絶対値を残高にする可否 */
    protected boolean normalBalance = true;

    /** 合計種別 */
    protected SumType sumType = null;

    /**
     * 係数
     * 
     * @return add 係数
     */
    public boolean isAdd() {
        // A new item starts with net, add, input, normalProfit and normalBalance all true until
        // they are set.
        return add;
    }

    /**
     * 係数
     * 
     * @param add 係数
     */
    public void setAdd(boolean add) {
        this.add = add;
    }

    /**
     * 資金収支計算表コード
     * 
     * @return cflCode 資金収支計算表コード
     */
    public String getCflCode() {
        return cflCode;
    }

    /**
     * 資金収支計算表コード
     * 
     * @param cflCode 資金収支計算表コード
     */
    public void setCflCode(String cflCode) {
        this.cflCode = cflCode;
    }

    /**
     * 資金収支計算表名称
     * 
     * @return cflName 資金収支計算表名称
     */
    public String getCflName() {
        return cflName;
    }

    /**
     * 資金収支計算表名称
     * 
     * @param cflName 資金収支計算表名称
     */
    public void setCflName(String cflName) {
        this.cflName = cflName;
    }

    /**
     * 資金収支計算表名称カナ
     * 
     * @return cflNameK 資金収支計算表名称カナ
     */
    public String getCflNameK() {
        return cflNameK;
    }

    /**
     * 資金収支計算表名称カナ
     * 
     * @param cflNameK 資金収支計算表名称カナ
     */
    public void setCflNameK(String cflNameK) {
        this.cflNameK = cflNameK;
    }

    /**
     * 資金収支計算表名称略称
     * 
     * @return cflNameS 資金収支計算表名称略称
     */
    public String getCflNameS() {
        return cflNameS;
    }

    /**
     * 資金収支計算表名称略称
     * 
     * @param cflNameS 資金収支計算表名称略称
     */
    public void setCflNameS(String cflNameS) {
        this.cflNameS = cflNameS;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 増減項目ボックスコード
     * 
     * @return incDecReasonCode 増減項目ボックスコード
     */
    public String getIncDecReasonCode() {
        return incDecReasonCode;
    }

    /**
     * @param code 設定する incDecReasonCode
     */
    public void setIncDecReasonCode(String code) {
        this.incDecReasonCode = code;
    }

    /**
     * 入力欄/合計欄
     * 
     * @return input 入力欄/合計欄
     */
    public boolean isInput() {
        // This flag is stored apart from sumType. Nothing in this class keeps the two consistent:
        // setting one does not change the other.
        return input;
    }

    /**
     * 入力欄/合計欄
     * 
     * @param input 入力欄/合計欄
     */
    public void setInput(boolean input) {
        this.input = input;
    }

    /**
     * 科目コード
     * 
     * @return itemCode 科目コード
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * 科目コード
     * 
     * @param itemCode 科目コード
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * 相殺可否
     * 
     * @return net 相殺可否
     */
    public boolean isNet() {
        return net;
    }

    /**
     * 相殺可否
     * 
     * @param net 相殺可否
     */
    public void setNet(boolean net) {
        this.net = net;
    }

    /**
     * 残高の符号
     * 
     * @return normalBalance 残高の符号
     */
    public boolean isNormalBalance() {
        return normalBalance;
    }

    /**
     * 残高の符号
     * 
     * @param normalBalance 残高の符号
     */
    public void setNormalBalance(boolean normalBalance) {
        this.normalBalance = normalBalance;
    }

    /**
     * 利益の符号
     * 
     * @return normalProfit 利益の符号
     */
    public boolean isNormalProfit() {
        return normalProfit;
    }

    /**
     * 利益の符号
     * 
     * @param normalProfit 利益の符号
     */
    public void setNormalProfit(boolean normalProfit) {
        this.normalProfit = normalProfit;
    }

    /**
     * 科目情報
     * 
     * @return item
     */
    public Item getItem() {
        return item;
    }

    /**
     * @param item 設定する item
     */
    public void setItem(Item item) {
        // Setting the item does not update itemCode or itemName. Those are separate fields, so
        // they can disagree with the item.
        this.item = item;
    }

    /**
     * 増減項目ボックス名称
     * 
     * @return incDecReasonName 増減項目ボックス名称
     */
    public String getIncDecReasonName() {
        return incDecReasonName;
    }

    /**
     * 増減項目ボックス名称
     * 
     * @param incDecResonName 増減項目ボックス名称
     */
    public void setIncDecReasonName(String incDecResonName) {
        this.incDecReasonName = incDecResonName;
    }

    /**
     * 科目名称
     * 
     * @return itemName 科目名称
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 科目名称
     * 
     * @param itemName 科目名称
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 合計種別
     * 
     * @return sumType
     */
    public SumType getSumType() {
        return sumType;
    }

    /**
     * 合計種別名称
     * 
     * @return sumTypeName
     */
    public String getSumTypeName() {
        // Returns null while sumType is unset, because the field defaults to null and
        // getSumTypeName returns null for it.
        return SumType.getSumTypeName(sumType);
    }

    /**
     * 合計種別
     * 
     * @param sumType
     */
    public void setSumType(SumType sumType) {
        this.sumType = sumType;
    }
}
