package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資金繰項目エンティティ
 */
public class PcCashFlowItem extends TransferBase {

	/** PC入力伝票の集計区分 */
	public enum SumType {

		/** 入力 */
		input(0),

		/** 集計 */
		sum(1),

		/** 見出し */
		title(2);

		/** 値 */
		int value;

		/**
		 * コンストラクタ
		 * 
		 * @param v 値
		 */
		SumType(int v) {
			// This number is what gets written to and read back from SUM_KBN, so changing it would
			// change the meaning of rows already stored.
			value = v;
		}

		/**
		 * 値を指定してSumTypeを取得します。
		 * 
		 * @param sumType 集計区分
		 * @return SumType
		 */
		public static SumType getSumType(int sumType) {
			// A linear scan over the three constants. An int that matches none of them, such as 3
			// or -1, returns null.
			for (SumType em : values()) {
				if (em.value == sumType) {
					return em;
				}
			}

			return null;
		}

		/**
		 * 集計区分の名称を取得する
		 * 
		 * @param sumType 集計区分
		 * @return 集計区分名称
		 */
		public static String getSumTypeName(SumType sumType) {

			// Identity comparison works because enum constants are singletons. A null or unmatched
			// argument returns null.
			if (input == sumType) {
				return "入力";
			} else if (sum == sumType) {
				return "集計";
			} else if (title == sumType) {
				return "見出し";
			}

			return null;
		}
	}

	/** 会社コード */
	protected String companyCode = null;

	/** 資金繰コード */
	protected String cflCode = null;

	/** 資金繰名称 */
	protected String cflName = null;

	/** 資金繰名称略称 */
	protected String cflNameS = null;

	/** 資金繰名称カナ */
	protected String cflNameK = null;

	/** 科目Entity */
	protected Item item = null;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名称 */
	protected String itemName = null;

	/** 金額発生方法(true :正味、false :総額) */
	protected boolean net = true;

	/** フラグ(true :追加、false :減少) */
	protected boolean add = true;

	/** 増減事由コード */
	protected String incDecReasonCode = null;

	/** 増減事由名称 */
	protected String incDecReasonName = null;

	/** 入力フラグ フラグ */
	protected boolean input = true;

	/** 通常利益フラグ */
	protected boolean normalProfit = true;

	/** 現預金残高(貸借)フラグ(true :借、false :貸) */
	protected boolean normalBalance = true;

	/** PC入力伝票の集計区分 */
	protected SumType sumType = null;

	/**
	 * addを取得します。
	 * 
	 * @return add
	 */
	public boolean isAdd() {
		return add;
	}

	/**
	 * addを設定します。
	 * 
	 * @param add add
	 */
	public void setAdd(boolean add) {
		// Stored as CFL_KBN: true becomes 0 and false becomes 1.
		this.add = add;
	}

	/**
	 * プロパティ資金繰コードを取得します。
	 * 
	 * @return プロパティ資金繰コード
	 */
	public String getCflCode() {
		return cflCode;
	}

	/**
	 * プロパティ資金繰コードを設定します。
	 * 
	 * @param cflCode プロパティ資金繰コード
	 */
	public void setCflCode(String cflCode) {
		this.cflCode = cflCode;
	}

	/**
	 * プロパティ資金繰名称を取得します。
	 * 
	 * @return プロパティ資金繰名称
	 */
	public String getCflName() {
		return cflName;
	}

	/**
	 * プロパティ資金繰名称を設定します。
	 * 
	 * @param cflName プロパティ資金繰名称
	 */
	public void setCflName(String cflName) {
		this.cflName = cflName;
	}

	/**
	 * プロパティ資金繰名称カナを取得します。
	 * 
	 * @return プロパティ資金繰名称カナ
	 */
	public String getCflNameK() {
		return cflNameK;
	}

	/**
	 * プロパティ資金繰名称カナを設定します。
	 * 
	 * @param cflNameK プロパティ資金繰名称カナ
	 */
	public void setCflNameK(String cflNameK) {
		this.cflNameK = cflNameK;
	}

	/**
	 * プロパティ資金繰名称略称を取得します。
	 * 
	 * @return プロパティ資金繰名称略称
	 */
	public String getCflNameS() {
		return cflNameS;
	}

	/**
	 * プロパティ資金繰名称略称を設定します。
	 * 
	 * @param cflNameS プロパティ資金繰名称略称
	 */
	public void setCflNameS(String cflNameS) {
		this.cflNameS = cflNameS;
	}

	/**
	 * プロパティ会社コードを取得します。
	 * 
	 * @return プロパティ会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * プロパティ会社コードを設定します。
	 * 
	 * @param companyCode プロパティ会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * プロパティ増減事由コードを取得します。
	 * 
	 * @return プロパティ増減事由コード
	 */
	public String getIncDecReasonCode() {
		return incDecReasonCode;
	}

	/**
	 * プロパティ増減事由コードを設定します。
	 * 
	 * @param incDecReasonCode プロパティ増減事由コード
	 */
	public void setIncDecReasonCode(String incDecReasonCode) {
		this.incDecReasonCode = incDecReasonCode;
	}

	/**
	 * inputを取得します。
	 * 
	 * @return input
	 */
	public boolean isInput() {
		return input;
	}

	/**
	 * inputを設定します。
	 * 
	 * @param input input
	 */
	public void setInput(boolean input) {
		this.input = input;
	}

	/**
	 * プロパティ科目コードを取得します。
	 * 
	 * @return プロパティ科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * プロパティ科目コードを設定します。
	 * 
	 * @param itemCode プロパティ科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * netを取得します。
	 * 
	 * @return net
	 */
	public boolean isNet() {
		return net;
	}

	/**
	 * netを設定します。
	 * 
	 * @param net net
	 */
	public void setNet(boolean net) {
		// Stored as GAKU_HYG_KBN: true becomes 0 and false becomes 1.
		this.net = net;
	}

	/**
	 * normalBalanceを取得します。
	 * 
	 * @return normalBalance
	 */
	public boolean isNormalBalance() {
		return normalBalance;
	}

	/**
	 * normalBalanceを設定します。
	 * 
	 * @param normalBalance normalBalance
	 */
	public void setNormalBalance(boolean normalBalance) {
		// Stored as CASH_CNT_KBN: true becomes 0 and false becomes 1.
		this.normalBalance = normalBalance;
	}

	/**
	 * normalProfitを取得します。
	 * 
	 * @return normalProfit
	 */
	public boolean isNormalProfit() {
		return normalProfit;
	}

	/**
	 * normalProfitを設定します。
	 * 
	 * @param normalProfit normalProfit
	 */
	public void setNormalProfit(boolean normalProfit) {
		this.normalProfit = normalProfit;
	}

	/**
	 * 科目Entityを取得します。
	 * 
	 * @return 科目Entity
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * 科目Entityを設定します。
	 * 
	 * @param item 科目Entity
	 */
	public void setItem(Item item) {
		// With a null item, entry and modify write KMK_CODE as NULL.
		this.item = item;
	}

	/**
	 * プロパティ増減事由名称を取得します。
	 * 
	 * @return プロパティ増減事由名称
	 */
	public String getIncDecReasonName() {
		return incDecReasonName;
	}

	/**
	 * プロパティ増減事由名称を設定します。
	 * 
	 * @param incDecReasonName プロパティ増減事由名称
	 */
	public void setIncDecReasonName(String incDecReasonName) {
		this.incDecReasonName = incDecReasonName;
	}

	/**
	 * プロパティ科目名称を取得します。
	 * 
	 * @return プロパティ科目名称
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * プロパティ科目名称を設定します。
	 * 
	 * @param itemName プロパティ科目名称
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * PC入力伝票の集計区分を取得します。
	 * 
	 * @return PC入力伝票の集計区分
	 */
	public SumType getSumType() {
		return sumType;
	}

	/**
	 * PC入力伝票の集計区分名称を取得します。
	 * 
	 * @return PC入力伝票の集計区分名称
	 */
	public String getSumTypeName() {
		// Returns null when sumType is null.
		return SumType.getSumTypeName(sumType);
	}

	/**
	 * PC入力伝票の集計区分を設定します。
	 * 
	 * @param sumType PC入力伝票の集計区分
	 */
	public void setSumType(SumType sumType) {
		// entry and modify read getSumType().value, so this must be set before an item is saved.
		this.sumType = sumType;
	}

}
