package jp.co.zaltefen.trans2.pc.model.category;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * Category検索条件
 */
public class PcCategorySearchCondition extends TransferBase implements Cloneable {

	/** ソート 区分 */
	public static final String SORT_CATEGORY = "TEK_KBN";

	/** 会社コード */
	protected String companyCode = null;

	/** 科目コード */
	protected String code = null;

	/** 科目区分 */
	protected Category category = null;

	/** 勘定科目有効終了期間 */
	protected Date validTerm = null;

	/** NOT区分 */
	protected Category notCategory = null;

	/** ソート条件 */
	protected List<String> order = new LinkedList<String>();

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public PcCategorySearchCondition clone() {
		try {
			// super.clone() is a shallow copy, so the clone shares the same order list; addOrder
			// or clearOrder on either object changes the sort columns of both.
			return (PcCategorySearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Cannot happen while this class implements Cloneable; it is rethrown unchecked so
			// callers need no try block.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return Category
	 */
	public Category getCategory() {
		return category;
	}

	/**
	 * @param category Setting Category
	 */
	public void setCategory(Category category) {
		this.category = category;
	}

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param metCompanyCode 会社コード
	 */
	public void setCompanyCode(String metCompanyCode) {
		this.companyCode = metCompanyCode;
	}

	/**
	 * @return コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param metCode コード
	 */
	public void setCode(String metCode) {
		this.code = metCode;
	}

	/**
	 * @return validTerm
	 */
	public Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm セットする validTerm
	 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	/**
	 * @return notCategory
	 */
	public Category getNotCategory() {
		return notCategory;
	}

	/**
	 * @param notCategory セットする notCategory
	 */
	public void setNotCategory(Category notCategory) {
		this.notCategory = notCategory;
	}

	/**
	 * ソート条件(カンマ区切り)
	 * 
	 * @return ソート順SQL
	 */
	public String getOrder() {
		// Joins the columns with commas in the order they were added, e.g. "TEK_KBN" and "code
		// desc" give "TEK_KBN,code desc". No columns gives "".
		String sort = "";
		for (String column : order) {
			if (Util.isNullOrEmpty(sort)) {
				sort = column;
			} else {
				sort += "," + column;
			}
		}
		return sort;
	}

	/**
	 * ソート条件を追加(カンマ区切り)
	 * 
	 * @param orderStr ソート順SQL
	 */
	public void setOrder(String orderStr) {
		// Appends rather than replaces; call clearOrder first to replace. The whole string becomes
		// one entry, so it may already hold several comma-separated columns.
		addOrder(orderStr);
	}

	/**
	 * ソートカラムを追加
	 * 
	 * <p>
	 * column列をASCでソートする場合<br>
	 * column, ....<br>
	 * <br>
	 * column列をDESCでソートする場合<br>
	 * column desc, ....<br>
	 * <br>
	 * 
	 * @param sorts ソートカラム
	 */
	public void addOrder(String... sorts) {
		for (String sort : sorts) {
			// Duplicates are kept and each is emitted again by getOrder.
			order.add(sort);
		}
	}

	/**
	 * ソート順クリア
	 */
	public void clearOrder() {
		order.clear();
	}
}
