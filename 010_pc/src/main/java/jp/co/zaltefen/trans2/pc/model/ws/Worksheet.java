package jp.co.zaltefen.trans2.pc.model.ws;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;

/**
 * One row of a worksheet: the codes that identify it, its debit/credit side, and amounts held in
 * three maps plus a single addition amount. Rows are combined with addAmounts, subtractAmounts and
 * negate. Rows are keyed by the string createKey builds; getSummryItemKey builds the same form of
 * key for the row's summary item.
 */
public class Worksheet extends TransferBase implements Cloneable {

	/** ワークシート欄タイプ */
	public enum RowType {
		/** タイトル */
		TITLE,
		/** 明細 */
		DETAIL,
		/** 借方合計 */
		DR_TOTAL,
		/** 貸方合計 */
		CR_TOTAL,
		/** 差引 */
		DC_TOTAL,
		/** P/L */
		PL_TOTAL,
		RE_TOTAL
	}

	/** タイプ */
	protected RowType rowType;

	/** タイトル */
	protected String title;

	/** 会社コード */
	protected String companyCode;

	/** 科目コード */
	protected String itemCode;

	/** 科目名称 */
	protected String itemNames;

	/** コンバージョン科目名称 */
	protected String itemName;

	/** 補助科目コード */
	protected String subItemCode;

	/** 補助科目名称 */
	protected String subItemNames;

	/** 補助科目名称 */
	protected String subItemName;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** 内訳科目名称 */
	protected String detailItemNames;

	/** 内訳科目名称 */
	protected String detailItemName;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名称 */
	protected String customerNames;

	/** 取引先名称 */
	protected String customerName;

	/** セグメント1コード */
	protected String segment1Code;

	/** セグメント1名称 */
	protected String segment1Names;

	/** セグメント1名称 */
	protected String segment1Name;

	/** セグメント2コード */
	protected String segment2Code;

	/** セグメント2名称 */
	protected String segment2Names;

	/** セグメント2名称 */
	protected String segment2Name;

	/** セグメント3コード */
	protected String segment3Code;

	/** セグメント3名称 */
	protected String segment3Names;

	/** セグメント3名称 */
	protected String segment3Name;

	/** 貸借 */
	protected Dc dc;

	/** コンバージョン科目区分コード */
	protected ItemKind itemKind;

	/** Map(伝票拡張項目コード, Amount) */
	protected Map<String, BigDecimal> balanceAmounts = new TreeMap<String, BigDecimal>();

	/** 加算項目 */
	protected BigDecimal additionAmount = BigDecimal.ZERO;

	/** 分散前 Map(伝票拡張項目コード, 金額) */
	protected Map<String, BigDecimal> categoryBeforeAmounts = new TreeMap<String, BigDecimal>();

	/** 分散後 Map(分散後科目コード, 金額) */
	protected Map<String, BigDecimal> categoryAmounts = new TreeMap<String, BigDecimal>();

	/** 表示順 */
	protected String order;

	/** 集計項目種別 */
	protected ItemSumType sumType;

	/** 集計項目コード */
	protected String sumCode;

	/** 集計項目表示順 */
	protected String sumOrder;

	/**
	 * コンストラクタ
	 */
	public Worksheet() {
		// A row built without arguments is a detail row.
		this(RowType.DETAIL);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param rowType
	 */
	public Worksheet(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param rowType
	 * @param title
	 */
	public Worksheet(RowType rowType, String title) {
		this(rowType);
		this.title = title;
	}

	/**
	 * RowTypeを取得する。
	 * 
	 * @return RowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * RowTypeをセットする。
	 * 
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Worksheet clone() {

		try {
			// super.clone copies fields by reference, so the clone shares its maps with this row
			// until they are replaced below.
			Worksheet clone = (Worksheet) super.clone();

			// Giving each clone its own map lets negate and later adds change the copy without
			// touching this row. The BigDecimal values can be shared because they are immutable.
			// The copy is always a TreeMap sorted by key, whatever map type was set.
			// categoryBeforeAmounts is not replaced, so the clone and this row hold the same map.
			clone.balanceAmounts = new TreeMap<String, BigDecimal>();
			for (Map.Entry<String, BigDecimal> entry : this.balanceAmounts.entrySet()) {
				clone.balanceAmounts.put(entry.getKey(), entry.getValue());
			}

			clone.categoryAmounts = new TreeMap<String, BigDecimal>();
			for (Map.Entry<String, BigDecimal> entry : this.categoryAmounts.entrySet()) {
				clone.categoryAmounts.put(entry.getKey(), entry.getValue());
			}

			return clone;

		} catch (CloneNotSupportedException e) {
			// Rethrown unchecked so callers of clone need no checked handler.
			throw new TRuntimeException(e);
		}
	}

	/**
	 * 
	 * @return タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 会社コードを取得する。
	 * 
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードをセットする。
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 
	 * @return 加算金額
	 */
	public BigDecimal getAdditionAmount() {
		return additionAmount;
	}

	/**
	 * 
	 * @param additionAmount
	 */
	public void setAdditionAmount(BigDecimal additionAmount) {
		this.additionAmount = additionAmount;
	}

	/**
	 * 連結内訳科目コードを返す。
	 * 
	 * @return 連結内訳科目コード
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * 連結内訳科目コードを指定する。
	 * 
	 * @param consBkItemCode 連結内訳科目コード
	 */
	public void setDetailItemCode(String consBkItemCode) {
		detailItemCode = consBkItemCode;
	}

	/**
	 * 連結内訳科目名称を返す。
	 * 
	 * @return 連結内訳科目名称
	 */
	public String getDetailItemNames() {
		return detailItemNames;
	}

	/**
	 * 連結内訳科目名称を指定する。
	 * 
	 * @param consBkItemName 連結内訳科目名称
	 */
	public void setDetailItemNames(String consBkItemName) {
		detailItemNames = consBkItemName;
	}

	/**
	 * コンバージョン科目コードを返す。
	 * 
	 * @return コンバージョン科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * コンバージョン科目コードを指定する。
	 * 
	 * @param consItemCode コンバージョン科目コード
	 */
	public void setItemCode(String consItemCode) {
		itemCode = consItemCode;
	}

	/**
	 * コンバージョン科目名称を返す。
	 * 
	 * @return コンバージョン科目名称
	 */
	public String getItemNames() {
		return itemNames;
	}

	/**
	 * コンバージョン科目名称を指定する。
	 * 
	 * @param consItemName コンバージョン科目名称
	 */
	public void setItemNames(String consItemName) {
		itemNames = consItemName;
	}

	/**
	 * コンバージョン補助科目コードを返す。
	 * 
	 * @return コンバージョン補助科目コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * コンバージョン補助科目コードを指定する。
	 * 
	 * @param consSubItemCode コンバージョン補助科目コード
	 */
	public void setSubItemCode(String consSubItemCode) {
		subItemCode = consSubItemCode;
	}

	/**
	 * コンバージョン補助科目名称を返す。
	 * 
	 * @return コンバージョン補助科目名称
	 */
	public String getSubItemNames() {
		return subItemNames;
	}

	/**
	 * コンバージョン補助科目名称を指定する。
	 * 
	 * @param consSubItemName コンバージョン補助科目名称
	 */
	public void setSubItemNames(String consSubItemName) {
		subItemNames = consSubItemName;
	}

	/**
	 * 取引先コードを取得する。
	 * 
	 * @return 取引先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * 取引先コードをセットする。
	 * 
	 * @param customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 取引先名称を取得する。
	 * 
	 * @return 取引先名称
	 */
	public String getCustomerNames() {
		return customerNames;
	}

	/**
	 * 取引先名称をセットする。
	 * 
	 * @param customerName
	 */
	public void setCustomerNames(String customerName) {
		this.customerNames = customerName;
	}

	/**
	 * セグメント1コードを取得する。
	 * 
	 * @return セグメント1コード
	 */
	public String getSegment1Code() {
		return segment1Code;
	}

	/**
	 * セグメント1コードをセットする。
	 * 
	 * @param segment1Code
	 */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/**
	 * セグメント1名称を取得する。
	 * 
	 * @return セグメント1名称
	 */
	public String getSegment1Names() {
		return segment1Names;
	}

	/**
	 * セグメント1名称をセットする。
	 * 
	 * @param segment1Name
	 */
	public void setSegment1Names(String segment1Name) {
		this.segment1Names = segment1Name;
	}

	/**
	 * セグメント2コードを取得する。
	 * 
	 * @return セグメント2コード
	 */
	public String getSegment2Code() {
		return segment2Code;
	}

	/**
	 * セグメント2コードをセットする。
	 * 
	 * @param segment2Code
	 */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/**
	 * セグメント2名称を取得する。
	 * 
	 * @return セグメント2名称
	 */
	public String getSegment2Names() {
		return segment2Names;
	}

	/**
	 * セグメント2名称をセットする。
	 * 
	 * @param segment2Name
	 */
	public void setSegment2Names(String segment2Name) {
		this.segment2Names = segment2Name;
	}

	/**
	 * セグメント3コードを取得する。
	 * 
	 * @return セグメント3コード
	 */
	public String getSegment3Code() {
		return segment3Code;
	}

	/**
	 * セグメント3コードをセットする。
	 * 
	 * @param segment3Code
	 */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/**
	 * セグメント3名称を取得する。
	 * 
	 * @return セグメント3名称
	 */
	public String getSegment3Names() {
		return segment3Names;
	}

	/**
	 * セグメント3名称をセットする。
	 * 
	 * @param segment3Name
	 */
	public void setSegment3Names(String segment3Name) {
		this.segment3Names = segment3Name;
	}

	/**
	 * 貸借を返す。
	 * 
	 * @return 貸借
	 */
	public Dc getDc() {
		return dc;
	}

	/**
	 * 貸借 を設定する。
	 * 
	 * @param dc 貸借
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/**
	 * コンバージョン科目区分コードを取得する。
	 * 
	 * @return コンバージョン科目区分コード
	 */
	public ItemKind getItemKind() {
		return itemKind;
	}

	/**
	 * コンバージョン科目区分コードをセットする。
	 * 
	 * @param itemKind コンバージョン科目区分コード
	 */
	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	/**
	 * 残高項目一覧
	 * 
	 * @return 残高項目一覧
	 */
	public Map<String, BigDecimal> getBalanceAmounts() {
		return balanceAmounts;
	}

	/**
	 * 残高項目一覧
	 * 
	 * @param balanceAmounts
	 */
	public void setBalanceAmounts(Map<String, BigDecimal> balanceAmounts) {
		this.balanceAmounts = balanceAmounts;
	}

	/**
	 * 分散金額一覧
	 * 
	 * @return 分散金額一覧
	 */
	public Map<String, BigDecimal> getCategoryAmounts() {
		return categoryAmounts;
	}

	/**
	 * 分散金額一覧
	 * 
	 * @param categoryAmounts
	 */
	public void setCategoryAmounts(Map<String, BigDecimal> categoryAmounts) {
		this.categoryAmounts = categoryAmounts;
	}

	/**
	 * 分散前金額一覧
	 * 
	 * @param categoryBeforeAmounts
	 */
	public void setCategoryBeforeAmounts(Map<String, BigDecimal> categoryBeforeAmounts) {
		this.categoryBeforeAmounts = categoryBeforeAmounts;
	}

	/**
	 * 分散前金額一覧
	 * 
	 * @return 分散前金額一覧
	 */
	public Map<String, BigDecimal> getCategoryBeforeAmounts() {
		return categoryBeforeAmounts;
	}

	/**
	 * コンバージョン科目名称を返す。
	 * 
	 * @return コンバージョン科目名称
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * コンバージョン科目名称を設定する。
	 * 
	 * @param itemName コンバージョン科目名称
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * コンバージョン補助科目名称を返す。
	 * 
	 * @return コンバージョン補助科目名称
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * コンバージョン補助科目名称を設定する。
	 * 
	 * @param subItemName コンバージョン補助科目名称
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * 連結内訳科目名称を返す。
	 * 
	 * @return 連結内訳科目名称
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * 連結内訳科目名称を設定する。
	 * 
	 * @param detailItemName 連結内訳科目名称
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * 取引先名称
	 * 
	 * @return 取引先名称
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * 取引先名称
	 * 
	 * @param customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * セグメント1名称
	 * 
	 * @return セグメント1名称
	 */
	public String getSegment1Name() {
		return segment1Name;
	}

	/**
	 * セグメント1名称
	 * 
	 * @param segment1Name
	 */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/**
	 * セグメント2名称
	 * 
	 * @return セグメント2名称
	 */
	public String getSegment2Name() {
		return segment2Name;
	}

	/**
	 * セグメント2名称
	 * 
	 * @param segment2Name
	 */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/**
	 * セグメント3名称
	 * 
	 * @return セグメント3名称
	 */
	public String getSegment3Name() {
		return segment3Name;
	}

	/**
	 * セグメント3名称
	 * 
	 * @param segment3Name
	 */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	/**
	 * 集計項目コード
	 * 
	 * @return 集計項目コード
	 */
	public String getSumCode() {
		return sumCode;
	}

	/**
	 * 集計項目コード
	 * 
	 * @param sumCode 集計項目コード
	 */
	public void setSumCode(String sumCode) {
		this.sumCode = sumCode;
	}

	/**
	 * 集計項目種別
	 * 
	 * @return 集計項目種別
	 */
	public ItemSumType getSumType() {
		return sumType;
	}

	/**
	 * 集計項目種別
	 * 
	 * @param sumType 集計項目種別
	 */
	public void setSumType(ItemSumType sumType) {
		this.sumType = sumType;
	}

	/**
	 * 表示順
	 * 
	 * @return 表示順
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * 表示順
	 * 
	 * @param order
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * 集計項目表示順
	 * 
	 * @return 集計項目表示順
	 */
	public String getSumOrder() {
		return sumOrder;
	}

	/**
	 * 集計項目表示順
	 * 
	 * @param sumOrder 集計項目表示順
	 */
	public void setSumOrder(String sumOrder) {
		this.sumOrder = sumOrder;
	}

	/**
	 * 加算金額と分散後金額の合計を算出する
	 * 
	 * @return 行の合計金額
	 */
	public BigDecimal getRowTotalAmount() {
		// Sums only additionAmount and categoryAmounts; balanceAmounts and categoryBeforeAmounts
		// are left out. Map values go through DecimalUtil.avoidNull before adding, but a null
		// additionAmount fails here. Example: an addition of 100 with categories 30 and -10 gives
		// 120.
		BigDecimal total = additionAmount;
		for (BigDecimal kin : categoryAmounts.values()) {
			total = total.add(DecimalUtil.avoidNull(kin));
		}
		return total;
	}

	/**
	 * 指定明細の各金額を加算する。<br>
	 * 
	 * @param bean
	 * @return このクラス自身
	 */
	public Worksheet addAmounts(Worksheet bean) {

		// Adds the other row's balances into this row key by key. Null or zero values are skipped,
		// so no key is created just to hold a zero. A key found only in the other row is added
		// with its value. Example: this {X:5} and other {X:3, Y:0, Z:2} give {X:8, Z:2}.
		Map<String, BigDecimal> entityBalance = bean.getBalanceAmounts();
		for (Map.Entry<String, BigDecimal> entry : entityBalance.entrySet()) {
			BigDecimal from = entry.getValue();
			if (DecimalUtil.isNullOrZero(from)) {
				continue;
			}

			BigDecimal to = DecimalUtil.avoidNull(balanceAmounts.get(entry.getKey()));
			this.balanceAmounts.put(entry.getKey(), to.add(from));
		}

		// The other row's addition amount must be non-null, since BigDecimal.add throws on null.
		this.additionAmount = this.additionAmount.add(bean.getAdditionAmount());

		// Same merge as for balances. categoryBeforeAmounts is left unchanged, and this row is
		// returned so calls can be chained.
		Map<String, BigDecimal> cateMap = bean.getCategoryAmounts();
		for (Map.Entry<String, BigDecimal> entry : cateMap.entrySet()) {
			BigDecimal from = entry.getValue();
			if (DecimalUtil.isNullOrZero(from)) {
				continue;
			}
			BigDecimal to = DecimalUtil.avoidNull(categoryAmounts.get(entry.getKey()));
			this.categoryAmounts.put(entry.getKey(), to.add(from));
		}

		return this;
	}

	/**
	 * 指定明細の各金額を減算する。<br>
	 * 
	 * @param bean
	 * @return このクラス自身
	 */
	public Worksheet subtractAmounts(Worksheet bean) {

		// Mirror of addAmounts, skipping zero and null the same way. A key found only in the other
		// row ends up negated: this {X:5} and other {X:3, Z:2} give {X:2, Z:-2}.
		Map<String, BigDecimal> entityBalance = bean.getBalanceAmounts();
		for (Map.Entry<String, BigDecimal> entry : entityBalance.entrySet()) {
			BigDecimal from = entry.getValue();
			if (DecimalUtil.isNullOrZero(from)) {
				continue;
			}

			BigDecimal to = DecimalUtil.avoidNull(balanceAmounts.get(entry.getKey()));
			this.balanceAmounts.put(entry.getKey(), to.subtract(from));
		}

		// Throws if the other row's addition amount is null.
		this.additionAmount = this.additionAmount.subtract(bean.getAdditionAmount());

		Map<String, BigDecimal> resultMap = bean.getCategoryAmounts();

		for (Map.Entry<String, BigDecimal> entry : resultMap.entrySet()) {
			BigDecimal from = entry.getValue();
			if (DecimalUtil.isNullOrZero(from)) {
				continue;
			}
			BigDecimal to = DecimalUtil.avoidNull(categoryAmounts.get(entry.getKey()));
			this.categoryAmounts.put(entry.getKey(), to.subtract(from));
		}

		return this;
	}

	/**
	 * 各金額の符号を反転した複製を返す。
	 * 
	 * @return ワークシート明細
	 */
	public Worksheet negate() {

		// Works on a clone so this row stays unchanged. The clone's maps already hold the same
		// keys, so each put only replaces a value. A null value in either map throws here.
		// categoryBeforeAmounts is neither negated nor copied.
		Worksheet clone = clone();

		for (Map.Entry<String, BigDecimal> entry : balanceAmounts.entrySet()) {
			clone.balanceAmounts.put(entry.getKey(), entry.getValue().negate());
		}
		clone.additionAmount = this.additionAmount.negate();
		for (Map.Entry<String, BigDecimal> entry : categoryAmounts.entrySet()) {
			clone.categoryAmounts.put(entry.getKey(), entry.getValue().negate());
		}
		return clone;
	}

	/**
	 * 
	 * @return 科目キー
	 */
	protected String createKey() {
		// 会社
		String _companyCode = Util.avoidNull(getCompanyCode());

		// 表示順
		String _order = StringUtil.fillLeft(Util.avoidNull(getOrder()), 10, '0');

		// 科目
		String _itemCode = Util.avoidNull(getItemCode());

		// 補助科目
		String _subItemCode = Util.avoidNull(getSubItemCode());

		// 内訳科目
		String _detailItemCode = Util.avoidNull(getDetailItemCode());

		// 取引先
		String _customerCode = Util.avoidNull(getCustomerCode());

		// セグメント1
		String _segment1Code = Util.avoidNull(getSegment1Code());

		// セグメント2
		String _segment2Code = Util.avoidNull(getSegment2Code());

		// セグメント3
		String _segment3Code = Util.avoidNull(getSegment3Code());

		// Fields are joined with "<>" in a fixed order, company first. The display order is
		// zero-padded to 10 characters so that string comparison follows numeric order: "7"
		// becomes "0000000007" and sorts before "0000000012". Null codes go through Util.avoidNull
		// before joining.
		String key = "" //
				.concat(_companyCode).concat("<>") //
				.concat(_order).concat("<>") //
				.concat(_itemCode).concat("<>") //
				.concat(_subItemCode).concat("<>") //
				.concat(_detailItemCode).concat("<>") //
				.concat(_customerCode).concat("<>") //
				.concat(_segment1Code).concat("<>") //
				.concat(_segment2Code).concat("<>") //
				.concat(_segment3Code);

		return key;
	}

	/**
	 * @return 科目キー
	 */
	protected String getSummryItemKey() {

		// 会社
		String _companyCode = Util.avoidNull(getCompanyCode());

		// 集計項目表示順
		String _sumOrder = StringUtil.fillLeft(Util.avoidNull(getSumOrder()), 10, '0');

		// 集計項目コード
		String _sumCode = Util.avoidNull(getSumCode());

		// 補助科目
		String _subItemCode = "";

		// 内訳科目
		String _detailItemCode = "";

		// 取引先
		String _customerCode = "";

		// セグメント1
		String _segment1Code = "";

		// セグメント2
		String _segment2Code = "";

		// セグメント3
		String _segment3Code = "";

		// Only company, summary order and summary code vary; the other positions are fixed empty
		// strings. So every row with the same three values gets the same key, which equals the
		// createKey of the summary item's own row (summary order and code in the order and item
		// positions).
		String key = "" //
				.concat(_companyCode).concat("<>") //
				.concat(_sumOrder).concat("<>") //
				.concat(_sumCode).concat("<>") //
				.concat(_subItemCode).concat("<>") //
				.concat(_detailItemCode).concat("<>") //
				.concat(_customerCode).concat("<>") //
				.concat(_segment1Code).concat("<>") //
				.concat(_segment2Code).concat("<>") //
				.concat(_segment3Code);

		return key;
	}

}
