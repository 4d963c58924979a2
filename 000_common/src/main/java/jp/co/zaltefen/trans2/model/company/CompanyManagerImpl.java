/*
 * Reads company master data with parameterised SQL run through MasterReader.select, each row
 * turned into a bean by an anonymous RowMapper. The company search outer-joins ENV_MST to CMP_MST
 * and GL_CTL_MST, adds filters from the condition, and maps rows through toCompany with code-only
 * currencies. It then swaps those currencies for full ones fetched per company through
 * CurrencyManager. The other queries read organization codes lacking an ENV_MST row, transfer rows
 * between two companies in either direction, and level-0 organization rows.
 */
package jp.co.zaltefen.trans2.model.company;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;

/**
 * 会社マスタの検索: ENV_MST (名称) と CMP_MST (会計設定), GL_CTL_MST (決算段階, 締めた最終日) を読む.
 */
public class CompanyManagerImpl extends TModel implements CompanyManager {

	/** 会社の列 */
	protected static final String SELECT = "SELECT env.KAI_CODE, env.KAI_NAME, env.KAI_NAME_S, cmp.CMP_KMK_NAME, cmp.CMP_HKM_NAME,"
		+ " cmp.CMP_UKM_NAME, cmp.CMP_UKM_KBN, cmp.CUR_CODE, cmp.FNC_CUR_CODE, cmp.CMP_KISYU, cmp.CONV_KBN, cmp.RATE_KBN,"
		+ " cmp.CMP_GRP_KBN, cmp.CMP_HM_KBN_1, cmp.CMP_HM_KBN_2, cmp.CMP_HM_KBN_3, cmp.CMP_HM_NAME_1, cmp.CMP_HM_NAME_2,"
		+ " cmp.CMP_HM_NAME_3, cmp.KNR_KBN_1, cmp.KNR_KBN_2, cmp.KNR_KBN_3, cmp.KNR_KBN_4, cmp.KNR_KBN_5, cmp.KNR_KBN_6,"
		+ " cmp.KNR_NAME_1, cmp.KNR_NAME_2, cmp.KNR_NAME_3, cmp.KNR_NAME_4, cmp.KNR_NAME_5, cmp.KNR_NAME_6, cmp.KU_KBN, cmp.KB_KBN, ctl.KSD_KBN,"
		+ " ctl.LAST_CLOSE_DATE, ctl.CUR_KSD_KBN"
		+ " FROM ENV_MST env LEFT OUTER JOIN CMP_MST cmp ON cmp.KAI_CODE = env.KAI_CODE"
		+ " LEFT OUTER JOIN GL_CTL_MST ctl ON ctl.KAI_CODE = env.KAI_CODE WHERE 1 = 1";

	/**
	 * Searches with only the code set and returns the first row in KAI_CODE order, or null when
	 * none match; a null or empty code adds no filter because eq skips it, so the lowest-coded
	 * company comes back.
	 */
	public Company get(String companyCode) throws TException {
		CompanySearchCondition condition = new CompanySearchCondition();
		condition.setCode(companyCode);
		List<Company> list = get(condition);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Each filter appends an AND clause after WHERE 1 = 1 and adds its values to params in
	 * placeholder order; the two must stay aligned because select binds params by position.
	 */
	public List<Company> get(CompanySearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder(SELECT);
		List<Object> params = new ArrayList<Object>();
		MasterReader.eq(sql, params, "env.KAI_CODE", condition.getCode());
		// Codes A and B give AND env.KAI_CODE IN (?, ?) with both added; an empty list adds
		// nothing.
		if (!condition.getCodeList().isEmpty()) {
			sql.append(" AND env.KAI_CODE IN (");
			for (int i = 0; i < condition.getCodeList().size(); i++) {
				sql.append(i == 0 ? "?" : ", ?");
				params.add(condition.getCodeList().get(i));
			}
			sql.append(")");
		}
		// This tests a CMP_MST column, so companies with no CMP_MST row drop out; the key currency
		// filter below behaves the same way.
		if (condition.isGroupAccountOnly()) {
			sql.append(" AND cmp.CMP_GRP_KBN = '1'");
		}
		// Unlike eq, only null skips this filter; an empty string is still compared.
		if (condition.getExcludeCompanyCode() != null) {
			sql.append(" AND env.KAI_CODE <> ?");
			params.add(condition.getExcludeCompanyCode());
		}
		MasterReader.eq(sql, params, "cmp.CUR_CODE", condition.getKeyCurrencyCode());
		// Code matches by prefix; name and short name match anywhere, with LIKE wildcards in the
		// input escaped.
		MasterReader.like(sql, params, "env.KAI_CODE", condition.getCodeLike(), false);
		MasterReader.like(sql, params, "env.KAI_NAME", condition.getNameLike(), true);
		MasterReader.like(sql, params, "env.KAI_NAME_S", condition.getNamesLike(), true);
		// Skipped when validTerm is null; otherwise a null STR_DATE or END_DATE counts as open.
		MasterReader.term(sql, params, "env", condition.getValidTerm());
		sql.append(" ORDER BY env.KAI_CODE");
		List<Company> list = MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Company>() {
			public Company map(ResultSet rs) throws SQLException {
				return toCompany(rs);
			}
		});
		// Runs after select has closed its connection; each company costs three or four
		// CurrencyManager queries: key, functional when set, JPY and USD.
		for (Company company : list) {
			AccountConfig ac = company.getAccountConfig();
			// toCompany always sets a key currency object, so this getter is non-null; its code is
			// null when the company lacks a CMP_MST row.
			ac.setKeyCurrency(getCurrency(company.getCode(), ac.getKeyCurrency().getCode()));
			ac.setFunctionalCurrency(ac.getFunctionalCurrency() == null ? null
				: getCurrency(company.getCode(), ac.getFunctionalCurrency().getCode()));
			// Set for every company; a currency missing from the master comes back holding only
			// its code.
			company.setJPY(getCurrency(company.getCode(), "JPY"));
			company.setUSD(getCurrency(company.getCode(), "USD"));
		}
		return list;
	}

	/**
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @return 通貨 (マスタになければコードだけの通貨)
	 * @throws TException
	 */
	protected Currency getCurrency(String companyCode, String currencyCode) throws TException {
		// Returns the first CurrencyManager match for this company and code; otherwise it builds a
		// Currency holding just the two codes, so the result is never null, with decimalPoint and
		// ratePow left at 0.
		CurrencySearchCondition condition = new CurrencySearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(currencyCode);
		List<Currency> list = getComponent(CurrencyManager.class).get(condition);
		if (!list.isEmpty()) {
			return list.get(0);
		}
		Currency currency = new Currency();
		currency.setCompanyCode(companyCode);
		currency.setCode(currencyCode);
		return currency;
	}

	/**
	 * @param rs 結果セット
	 * @return 会社
	 * @throws SQLException
	 */
	protected Company toCompany(ResultSet rs) throws SQLException {
		// Reads the current row only, since select moves the cursor; columns from the outer-joined
		// CMP_MST and GL_CTL_MST may be NULL.
		Company company = new Company();
		company.setCode(rs.getString("KAI_CODE"));
		company.setName(rs.getString("KAI_NAME"));
		company.setNames(rs.getString("KAI_NAME_S"));
		AccountConfig ac = new AccountConfig();
		ac.setItemName(rs.getString("CMP_KMK_NAME"));
		ac.setSubItemName(rs.getString("CMP_HKM_NAME"));
		ac.setDetailItemName(rs.getString("CMP_UKM_NAME"));
		// Only "1" is true; NULL gives false.
		ac.setUseDetailItem("1".equals(rs.getString("CMP_UKM_KBN")));
		Currency key = new Currency();
		key.setCode(rs.getString("CUR_CODE"));
		ac.setKeyCurrency(key);
		if (rs.getString("FNC_CUR_CODE") != null) {
			Currency fnc = new Currency();
			fnc.setCode(rs.getString("FNC_CUR_CODE"));
			ac.setFunctionalCurrency(fnc);
		}
		// Uses the same null test as the block above, so useIfrs is true exactly when a functional
		// currency is set.
		ac.setUseIfrs(rs.getString("FNC_CUR_CODE") != null);
		// getInt gives 0 for SQL NULL, so a company without a CMP_MST row passes 0 to both
		// lookups.
		ac.setConvertType(ConvertType.get(rs.getInt("CONV_KBN")));
		ac.setExchangeFraction(ExchangeFraction.getExchangeFraction(rs.getInt("RATE_KBN")));
		ac.setReceivingFunction(rs.getString("KU_KBN"));
		ac.setPaymentFunction(rs.getString("KB_KBN"));
		ac.setUseGroupAccount("1".equals(rs.getString("CMP_GRP_KBN")));
		ac.setNonAccounting1(rs.getInt("CMP_HM_KBN_1"));
		ac.setNonAccounting2(rs.getInt("CMP_HM_KBN_2"));
		ac.setNonAccounting3(rs.getInt("CMP_HM_KBN_3"));
		ac.setNonAccounting1Name(rs.getString("CMP_HM_NAME_1"));
		ac.setNonAccounting2Name(rs.getString("CMP_HM_NAME_2"));
		ac.setNonAccounting3Name(rs.getString("CMP_HM_NAME_3"));
		ac.setManagement1Name(rs.getString("KNR_NAME_1"));
		ac.setManagement2Name(rs.getString("KNR_NAME_2"));
		ac.setManagement3Name(rs.getString("KNR_NAME_3"));
		ac.setManagement4Name(rs.getString("KNR_NAME_4"));
		ac.setManagement5Name(rs.getString("KNR_NAME_5"));
		ac.setManagement6Name(rs.getString("KNR_NAME_6"));
		ac.setUseManagement1(isUse(rs.getString("KNR_KBN_1")));
		ac.setUseManagement2(isUse(rs.getString("KNR_KBN_2")));
		ac.setUseManagement3(isUse(rs.getString("KNR_KBN_3")));
		ac.setUseManagement4(isUse(rs.getString("KNR_KBN_4")));
		ac.setUseManagement5(isUse(rs.getString("KNR_KBN_5")));
		ac.setUseManagement6(isUse(rs.getString("KNR_KBN_6")));
		company.setAccountConfig(ac);
		FiscalPeriod fp = new FiscalPeriod();
		String kisyu = rs.getString("CMP_KISYU");
		// A null or blank CMP_KISYU defaults to month 1, and " 4 " gives 4; non-numeric text
		// throws NumberFormatException, which select does not wrap in TException.
		fp.setMonthBeginningOfPeriod(kisyu == null || kisyu.trim().length() == 0 ? 1 : Integer.parseInt(kisyu.trim()));
		// With no GL_CTL_MST row, both stages read 0 and the last closed date is null.
		fp.setMaxSettlementStage(rs.getInt("KSD_KBN"));
		fp.setLastDateOfClosedPeriod(rs.getDate("LAST_CLOSE_DATE"));
		fp.setCurrentSettlementStage(rs.getInt("CUR_KSD_KBN"));
		company.setFiscalPeriod(fp);
		return company;
	}

	/** 区分 "0"/空以外は使用 */
	protected static boolean isUse(String kbn) {
		// The value is trimmed first: null, blank and "0" mean unused, while "1", " 2" or any
		// other text counts as used.
		return kbn != null && kbn.trim().length() > 0 && !"0".equals(kbn.trim());
	}

	/**
	 * Lists DPK_DEP_CODE values of one organization of the company that have no ENV_MST row;
	 * DISTINCT removes repeats. Parameters follow placeholder order: company code, then
	 * organization code.
	 */
	public List<String> getNotExistCompanyList(String companyCode, CompanyOutputCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(condition.getCompanyOrganizationCode());
		return MasterReader.select("SELECT DISTINCT dpk.DPK_DEP_CODE FROM EVK_MST dpk WHERE dpk.KAI_CODE = ? AND dpk.DPK_SSK = ?"
			+ " AND NOT EXISTS (SELECT 1 FROM ENV_MST env WHERE env.KAI_CODE = dpk.DPK_DEP_CODE) ORDER BY dpk.DPK_DEP_CODE",
			params, new MasterReader.RowMapper<String>() {
				public String map(ResultSet rs) throws SQLException {
					return rs.getString(1);
				}
			});
	}

	/**
	 * 会社間の振替設定 (KTK_MST): 会社 → 相手会社 と 相手会社 → 会社 の行.
	 */
	public List<TransferConfig> getTransferConfig(String companyCode, String transferCompanyCode) throws TException {
		// Bound as (company, transfer) then (transfer, company), so A and B match rows A→B and
		// B→A; with equal codes both branches match the same rows.
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(transferCompanyCode);
		params.add(transferCompanyCode);
		params.add(companyCode);
		return MasterReader.select("SELECT KAI_CODE, KTK_KAI_CODE FROM KTK_MST WHERE (KAI_CODE = ? AND KTK_KAI_CODE = ?)"
			+ " OR (KAI_CODE = ? AND KTK_KAI_CODE = ?) ORDER BY KAI_CODE", params, new MasterReader.RowMapper<TransferConfig>() {
				public TransferConfig map(ResultSet rs) throws SQLException {
					TransferConfig bean = new TransferConfig();
					bean.setCompanyCode(rs.getString("KAI_CODE"));
					bean.setTransferCompanyCode(rs.getString("KTK_KAI_CODE"));
					return bean;
				}
			});
	}

	public List<CompanyOrganization> getCompanyOrganizationData(CompanyOrganizationSearchCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		// A null company code in the condition falls back to getCompanyCode() from TModel, and
		// only DPK_LVL = 0 rows are read.
		params.add(condition.getCompanyCode() == null ? getCompanyCode() : condition.getCompanyCode());
		String sql = "SELECT DPK_SSK, DPK_DEP_CODE FROM EVK_MST WHERE KAI_CODE = ? AND DPK_LVL = 0";
		// no code: every organization of the company (the organization combo boxes)
		if (condition.getCode() != null) {
			// Must be appended before ORDER BY, with its value added after the company code.
			sql += " AND DPK_SSK = ?";
			params.add(condition.getCode());
		}
		return MasterReader.select(sql + " ORDER BY DPK_SSK",
			params, new MasterReader.RowMapper<CompanyOrganization>() {
				public CompanyOrganization map(ResultSet rs) throws SQLException {
					CompanyOrganization bean = new CompanyOrganization();
					bean.setCode(rs.getString("DPK_SSK"));
					bean.setLevel0(rs.getString("DPK_DEP_CODE"));
					return bean;
				}
			});
	}
}
