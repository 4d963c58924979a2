/*
 * Answers every item lookup with one SQL builder. Each public get fixes a depth (0 item, 1 sub
 * item, 2 detail item) and passes codes, the condition and an extra WHERE fragment to select.
 * select joins KMK_MST down to HKM_MST and UKM_MST, binds the filters through MasterReader and
 * maps each row to an Item with its SubItem and DetailItem hung below it. extra and cashFilter
 * build the attribute clauses as SQL text, and attributes fills the per-level flags and tax.
 */
package jp.co.zaltefen.trans2.model.item;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterCondition;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 科目マスタの検索: 科目, 補助科目, 内訳科目をそれぞれの表の属性 (管理・取引先・社員・税) で読む.
 */
public class ItemManagerImpl extends TModel implements ItemManager {

	public Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode) throws TException {
		List<Item> list;
		// An empty item code returns null at once instead of searching with no code filter.
		if (itemCode == null || itemCode.length() == 0) {
			return null; // no code names no item (not the first of all)
		}
		// The deepest non-empty code picks the level; for example getItem(null, "1110", "01", "")
		// takes the sub item branch, because an empty detail code counts as absent, and the null
		// company becomes the login company inside get.
		if (detailItemCode != null && detailItemCode.length() > 0) {
			DetailItemSearchCondition c = new DetailItemSearchCondition();
			c.setCompanyCode(companyCode);
			c.setItemCode(itemCode);
			c.setSubItemCode(subItemCode);
			c.setCode(detailItemCode);
			list = get(c);
		} else if (subItemCode != null && subItemCode.length() > 0) {
			SubItemSearchCondition c = new SubItemSearchCondition();
			c.setCompanyCode(companyCode);
			c.setItemCode(itemCode);
			c.setCode(subItemCode);
			list = get(c);
		} else {
			ItemSearchCondition c = new ItemSearchCondition();
			c.setCompanyCode(companyCode);
			c.setCode(itemCode);
			list = get(c);
		}
		// The first row in select's code ordering wins when several rows match.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Item> get(ItemSearchCondition condition) throws TException {
		// Level 0 passes no sub or detail code, so the result is one Item per KMK_MST row, with no
		// SubItem attached.
		return select(company(condition.getCompanyCode()), condition.getCode(), null, null, 0, condition.isUseForeignCurrency(),
			condition.getValidTerm(), extra(condition), condition);
	}

	public List<Item> get(SubItemSearchCondition condition) throws TException {
		return select(company(condition.getCompanyCode()), condition.getItemCode(), condition.getCode(), null, 1,
			condition.isUseForeignCurrency(), condition.getValidTerm(), extra(condition), condition);
	}

	/**
	 * Detail searches use only cashFilter, so the evaluation, offset, AR/AP, sum/title and add-on
	 * filters that extra builds never apply at this level.
	 */
	public List<Item> get(DetailItemSearchCondition condition) throws TException {
		return select(company(condition.getCompanyCode()), condition.getItemCode(), condition.getSubItemCode(), condition.getCode(), 2,
			condition.isUseForeignCurrency(), condition.getValidTerm(), cashFilter(condition.isCash(), condition.getSlipInputType()), condition);
	}

	public List<ItemOrganization> getItemOrganizations(String companyCode) throws TException {
		return organizations(companyCode, null);
	}

	public ItemOrganization getBaseItemOrganization(String companyCode) throws TException {
		List<ItemOrganization> list = organizations(companyCode, BASE_ORGANIZATION);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 基本科目体系コード */
	protected static final String BASE_ORGANIZATION = "00";

	/**
	 * @param companyCode 会社コード
	 * @param code 科目体系コード (null:全て)
	 * @return 科目体系
	 */
	protected List<ItemOrganization> organizations(final String companyCode, String code) throws TException {
		// DISTINCT over KMT_CODE alone gives one row per organization code; selecting more columns
		// would change which rows count as distinct.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT KMT_CODE FROM KMK_SUM_MST WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "KAI_CODE", company(companyCode));
		MasterReader.eq(sql, params, "KMT_CODE", code);
		sql.append(" ORDER BY KMT_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<ItemOrganization>() {
			public ItemOrganization map(ResultSet rs) throws SQLException {
				ItemOrganization bean = new ItemOrganization();
				// The company comes from the argument rather than from the result set, so it
				// matches the value that was filtered on.
				bean.setCompanyCode(company(companyCode));
				bean.setCode(rs.getString("KMT_CODE"));
				return bean;
			}
		});
	}

	/**
	 * @param c 科目の検索条件
	 * @return 科目の属性の条件 (現預金, 評価替, BS勘定消込, 債権・債務, 集計・見出, 追加条件)
	 */
	protected static String extra(ItemSearchCondition c) {
		StringBuilder sql = new StringBuilder(cashFilter(c.isCash(), c.getSlipInputType()));
		if (c.isEvaluation()) {
			sql.append(" AND kmk.EXC_FLG >= 1");
		}
		if (c.isBsCalculateErase()) {
			sql.append(" AND kmk.KESI_KBN = 1");
		}
		if (c.isReceiveItem()) {
			sql.append(" AND kmk.KMK_CNT_AR = '01'");
		}
		if (c.isPaymentItem()) {
			sql.append(" AND kmk.KMK_CNT_AP = '01'");
		}
		// Sum and title items are dropped unless the condition asks for them; the type values are
		// appended as bare literals, not bound.
		if (!c.isSumItem()) {
			sql.append(" AND kmk.SUM_KBN <> ").append(ItemSumType.SUM.value);
		}
		if (!c.isTitleItem()) {
			sql.append(" AND kmk.SUM_KBN <> ").append(ItemSumType.TITLE.value);
		}
		// The add-on text is appended verbatim after one space, so it must carry its own AND and
		// may use only the kmk, hkm or ukm aliases.
		if (c.getAddonWhereSql() != null && c.getAddonWhereSql().trim().length() > 0) {
			sql.append(" ").append(c.getAddonWhereSql());
		}
		return sql.toString();
	}

	/**
	 * @param cash 現預金科目のみ
	 * @param type 伝票入力の種類 (入金・出金伝票は現預金科目を除く)
	 * @return 現預金科目の条件
	 */
	protected static String cashFilter(boolean cash, ItemSearchCondition.SlipInputType type) {
		// The cash-only flag takes precedence; the slip input type is not looked at when it is
		// set.
		if (cash) {
			return " AND kmk.KMK_CNT_GL = '" + CASH + "'";
		}
		if (type == ItemSearchCondition.SlipInputType.InputCashFlowSlip
			|| type == ItemSearchCondition.SlipInputType.OutputCashFlowSlip) {
			// The IS NULL test is needed because NULL <> '04' is not true in SQL, so rows with no
			// GL control value would otherwise be dropped.
			return " AND (kmk.KMK_CNT_GL IS NULL OR kmk.KMK_CNT_GL <> '" + CASH + "')";
		}
		return "";
	}

	/** 現預金科目の GL科目制御区分 */
	protected static final String CASH = "04";

	/** @return 会社コード (未指定はログイン会社) */
	protected String company(String code) {
		// Only null falls back to the login company; an empty string is used as given.
		return code == null ? getCompanyCode() : code;
	}

	/** 属性列 */
	protected static String attrs(String a) {
		// These attribute columns come from the chosen level's table, so the flags, dates and tax
		// code belong to that level.
		return a + ".KNR_FLG_1, " + a + ".KNR_FLG_2, " + a + ".KNR_FLG_3, " + a + ".KNR_FLG_4, " + a + ".KNR_FLG_5, " + a + ".KNR_FLG_6, "
			+ a + ".TRI_CODE_FLG, " + a + ".EMP_CODE_FLG, " + a + ".ZEI_CODE, " + a + ".HM_FLG_1, " + a + ".HM_FLG_2, " + a + ".HM_FLG_3, "
			+ a + ".MCR_FLG, " + a + ".URI_ZEI_FLG, " + a + ".SIR_ZEI_FLG, " + a + ".STR_DATE, " + a + ".END_DATE";
	}

	/**
	 * @param level 0 科目, 1 補助科目, 2 内訳科目
	 * @param parts 条件のコード前方一致・名称あいまい (その階層のコード・名称に)
	 */
	protected List<Item> select(String companyCode, String itemCode, String subItemCode, String detailItemCode, final int level,
		boolean foreignOnly, Date validTerm, String extra, MasterCondition parts) throws TException {
		// The alias of the deepest table drives the attribute columns, the tax join, the code and
		// name filters and the validity check.
		final String a = level == 0 ? "kmk" : level == 1 ? "hkm" : "ukm";
		StringBuilder sql = new StringBuilder("SELECT kmk.KAI_CODE, kmk.KMK_CODE, kmk.KMK_NAME, kmk.KMK_NAME_S, kmk.KMK_NAME_K, kmk.DC_KBN,"
			+ " kmk.SUM_KBN, (SELECT MIN(swkkmk.KMK_CNT) FROM SWK_KMK_MST swkkmk WHERE swkkmk.KAI_CODE = kmk.KAI_CODE AND swkkmk.KMK_CODE = kmk.KMK_CODE) KMK_CNT,"
			+ " kmk.KMK_CNT_AP, kmk.KMK_CNT_AR, kmk.KOTEI_DEP_CODE, kmk.KESI_KBN, kmk.HKM_KBN, " + attrs(a) + ", zei.ZEI_NAME, zei.ZEI_NAME_S, zei.ZEI_RATE, zei.US_KBN");
		if (level >= 1) {
			sql.append(", hkm.HKM_CODE, hkm.HKM_NAME, hkm.HKM_NAME_S, hkm.HKM_NAME_K, hkm.UKM_KBN");
		}
		if (level >= 2) {
			sql.append(", ukm.UKM_CODE, ukm.UKM_NAME, ukm.UKM_NAME_S, ukm.UKM_NAME_K");
		}
		sql.append(" FROM KMK_MST kmk");
		// INNER JOIN drops items without sub item rows at level 1 or deeper, and each sub or
		// detail row becomes its own Item in the result.
		if (level >= 1) {
			sql.append(" INNER JOIN HKM_MST hkm ON hkm.KAI_CODE = kmk.KAI_CODE AND hkm.KMK_CODE = kmk.KMK_CODE");
		}
		if (level >= 2) {
			sql.append(" INNER JOIN UKM_MST ukm ON ukm.KAI_CODE = hkm.KAI_CODE AND ukm.KMK_CODE = hkm.KMK_CODE AND ukm.HKM_CODE = hkm.HKM_CODE");
		}
		// The tax is joined on the deepest level's ZEI_CODE, so a sub or detail item's own tax
		// code wins over the item's.
		sql.append(" LEFT OUTER JOIN SZEI_MST zei ON zei.KAI_CODE = kmk.KAI_CODE AND zei.ZEI_CODE = ").append(a).append(".ZEI_CODE");
		sql.append(" WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "kmk.KAI_CODE", companyCode);
		MasterReader.eq(sql, params, "kmk.KMK_CODE", itemCode);
		if (level >= 1) {
			// Codes reach eq even when null; organizations relies on eq treating a null code as no
			// filter, so a detail search with a null sub code can match under any sub item.
			MasterReader.eq(sql, params, "hkm.HKM_CODE", subItemCode);
		}
		if (level >= 2) {
			MasterReader.eq(sql, params, "ukm.UKM_CODE", detailItemCode);
		}
		// The column prefix is alias plus its upper-case form: at level 1 it is hkm.HKM, so the
		// filters land on hkm.HKM_CODE, hkm.HKM_NAME, hkm.HKM_NAME_S and hkm.HKM_NAME_K.
		String p = a + "." + a.toUpperCase();
		MasterReader.range(sql, params, p + "_CODE", parts.getCodeFrom(), parts.getCodeTo());
		MasterReader.like(sql, params, p + "_CODE", parts.getCodeLike(), false);
		MasterReader.like(sql, params, p + "_NAME", parts.getNameLike(), true);
		MasterReader.like(sql, params, p + "_NAME_S", parts.getNamesLike(), true);
		MasterReader.like(sql, params, p + "_NAME_K", parts.getNamekLike(), true);
		if (foreignOnly) {
			sql.append(" AND ").append(a).append(".MCR_FLG = 1");
		}
		// Validity is checked only against the deepest level's dates, not against its parents'.
		MasterReader.term(sql, params, a, validTerm);
		// The fragment is appended after all bound clauses and carries no parameters, since each
		// clause in it starts with " AND".
		sql.append(extra);
		// At level 2 the ordering is kmk.KMK_CODE, hkm.HKM_CODE, ukm.UKM_CODE.
		sql.append(" ORDER BY kmk.KMK_CODE").append(level >= 1 ? ", hkm.HKM_CODE" : "").append(level >= 2 ? ", ukm.UKM_CODE" : "");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Item>() {
			public Item map(ResultSet rs) throws SQLException {
				Item item = new Item();
				item.setCompanyCode(rs.getString("KAI_CODE"));
				item.setCode(rs.getString("KMK_CODE"));
				item.setName(rs.getString("KMK_NAME"));
				item.setNames(rs.getString("KMK_NAME_S"));
				item.setNamek(rs.getString("KMK_NAME_K"));
				item.setDc(Dc.getDc(rs.getInt("DC_KBN")));
				item.setSumType(ItemSumType.get(rs.getInt("SUM_KBN")));
				item.setItemType(AutoJornalAccountType.get(rs.getInt("KMK_CNT")));
				item.setApType(APType.get(rs.getString("KMK_CNT_AP")));
				item.setArType(ARType.get(rs.getString("KMK_CNT_AR")));
				item.setFixedDepartmentCode(rs.getString("KOTEI_DEP_CODE"));
				item.setDoesBsOffset(rs.getInt("KESI_KBN") == 1);
				item.setHasSubItem(rs.getInt("HKM_KBN") == 1);
				// target tracks the deepest object built, which is the one whose attributes come
				// from the row.
				Item target = item;
				if (level >= 1) {
					SubItem sub = new SubItem();
					sub.setCompanyCode(item.getCompanyCode());
					sub.setCode(rs.getString("HKM_CODE"));
					sub.setName(rs.getString("HKM_NAME"));
					sub.setNames(rs.getString("HKM_NAME_S"));
					sub.setNamek(rs.getString("HKM_NAME_K"));
					// Sub and detail items take the debit/credit side from the parent item, since
					// their tables are not read for it.
					sub.setDc(item.getDc());
					sub.setHasDetailItem(rs.getInt("UKM_KBN") == 1);
					item.setSubItem(sub);
					target = sub;
					if (level >= 2) {
						DetailItem ukm = new DetailItem();
						ukm.setCompanyCode(item.getCompanyCode());
						ukm.setCode(rs.getString("UKM_CODE"));
						ukm.setName(rs.getString("UKM_NAME"));
						ukm.setNames(rs.getString("UKM_NAME_S"));
						ukm.setNamek(rs.getString("UKM_NAME_K"));
						ukm.setDc(item.getDc());
						sub.setDetailItem(ukm);
						target = ukm;
					}
				}
				// The top Item gets the same attribute columns as the target, so at levels 1 and 2
				// its flags, dates and tax are those of HKM_MST or UKM_MST, not KMK_MST.
				attributes(item, rs);
				if (target != item) {
					attributes(target, rs);
				}
				return item;
			}
		});
	}

	/** 管理・取引先・社員・非会計・外貨・税の属性 */
	protected static void attributes(Item item, ResultSet rs) throws SQLException {
		item.setUseManagement1(rs.getInt("KNR_FLG_1") != 0);
		item.setUseManagement2(rs.getInt("KNR_FLG_2") != 0);
		item.setUseManagement3(rs.getInt("KNR_FLG_3") != 0);
		item.setUseManagement4(rs.getInt("KNR_FLG_4") != 0);
		item.setUseManagement5(rs.getInt("KNR_FLG_5") != 0);
		item.setUseManagement6(rs.getInt("KNR_FLG_6") != 0);
		item.setClientType(CustomerType.get(rs.getInt("TRI_CODE_FLG")));
		item.setUseEmployee(rs.getInt("EMP_CODE_FLG") != 0);
		item.setUseNonAccount1(rs.getInt("HM_FLG_1") != 0);
		item.setUseNonAccount2(rs.getInt("HM_FLG_2") != 0);
		item.setUseNonAccount3(rs.getInt("HM_FLG_3") != 0);
		item.setUseForeignCurrency(rs.getInt("MCR_FLG") != 0);
		item.setUseSalesTaxation(rs.getInt("URI_ZEI_FLG") != 0);
		item.setUsePurchaseTaxation(rs.getInt("SIR_ZEI_FLG") != 0);
		item.setDateFrom(rs.getDate("STR_DATE"));
		item.setDateTo(rs.getDate("END_DATE"));
		// A tax object is built only when a tax code is set; because the join is outer, its name,
		// rate and type can still be null or zero when SZEI_MST has no matching row.
		if (rs.getString("ZEI_CODE") != null) {
			ConsumptionTax tax = new ConsumptionTax();
			tax.setCompanyCode(item.getCompanyCode());
			tax.setCode(rs.getString("ZEI_CODE"));
			tax.setName(rs.getString("ZEI_NAME"));
			tax.setNames(rs.getString("ZEI_NAME_S"));
			tax.setRate(rs.getBigDecimal("ZEI_RATE"));
			tax.setTaxType(jp.co.zaltefen.trans2.define.TaxType.get(rs.getInt("US_KBN")));
			item.setConsumptionTax(tax);
		}
	}
}
