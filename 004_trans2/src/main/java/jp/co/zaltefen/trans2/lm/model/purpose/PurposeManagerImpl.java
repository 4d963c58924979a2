/*
 * Reads and writes LM_USE_MST rows, each keyed by company code plus use code and holding account,
 * sub-account and detail codes, tax codes and counterpart flags for its own company and optionally
 * a group company. Searches build one SELECT from a PurposeSearchCondition, and mapping turns each
 * row into a Purpose whose Item, tax and group members hold only codes. setupPurpose then replaces
 * those members with records fetched through other managers, using getItem and getTax, whose
 * caches it creates on its first call and which last as long as the instance. entry, modify and
 * delete write one row by key; getExcel lays out the set-up list.
 */
package jp.co.zaltefen.trans2.lm.model.purpose;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.UseTransfer;
import jp.co.zaltefen.trans2.lm.excel.PurposeExcel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * 用途マスタ管理クラスの実装
 */
public class PurposeManagerImpl extends TModel implements PurposeManager {

	/** KEY部区切り文字 */
	protected static final String KEY_SEP = "<>";

	/** 品目管理クラス */
	protected ItemManager itemMng = null;

	/** 品目Map */
	protected Map<String, Item> itemMap = null;

	/** 消費税マスタ */
	protected ConsumptionTaxManager taxMng = null;

	/** 消費税Map */
	protected Map<String, ConsumptionTax> taxMap = null;

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#get(jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition)
	 */
	@Override
	public List<Purpose> get(PurposeSearchCondition condition) throws TException {

		// Each call takes its own connection, and the finally block closes it whether the query
		// succeeds or throws.
		Connection conn = DBUtil.getConnection();
		// Rows are added in USE_CODE order; when nothing matches, the empty list is returned,
		// never null.
		List<Purpose> list = new ArrayList<Purpose>();
		SQLCreator sql = new SQLCreator();

		try {

			sql = new SQLCreator();
			// The column list must carry every column that mapping reads by name, because
			// ResultSet.getString with an unknown column label throws SQLException, which the
			// catch below wraps as TException.
			sql.add("SELECT ");
			sql.add(" us.KAI_CODE, ");
			sql.add(" us.USE_CODE, ");
			sql.add(" us.USE_NAME, ");
			sql.add(" us.USE_NAME_S, ");
			sql.add(" us.USE_NAME_K, ");
			sql.add(" us.USE_CONTRACT_KBN, ");
			sql.add(" us.USE_GROUP_KBN, ");
			sql.add(" us.USE_SHORT_KMK_CODE, ");
			sql.add(" us.USE_SHORT_HKM_CODE, ");
			sql.add(" us.USE_SHORT_UKM_CODE, ");
			sql.add(" us.USE_LONG_KMK_CODE, ");
			sql.add(" us.USE_LONG_HKM_CODE, ");
			sql.add(" us.USE_LONG_UKM_CODE, ");
			sql.add(" us.USE_LONG_SHORT_KMK_CODE, ");
			sql.add(" us.USE_LONG_SHORT_HKM_CODE, ");
			sql.add(" us.USE_LONG_SHORT_UKM_CODE, ");
			sql.add(" us.USE_INTEREST_DUE_KMK_CODE, ");
			sql.add(" us.USE_INTEREST_DUE_HKM_CODE, ");
			sql.add(" us.USE_INTEREST_DUE_UKM_CODE,");
			sql.add(" us.USE_INTEREST_EARN_KMK_CODE, ");
			sql.add(" us.USE_INTEREST_EARN_HKM_CODE, ");
			sql.add(" us.USE_INTEREST_EARN_UKM_CODE, ");
			sql.add(" us.USE_PREPAID_KMK_CODE,");
			sql.add(" us.USE_PREPAID_HKM_CODE,");
			sql.add(" us.USE_PREPAID_UKM_CODE, ");
			sql.add(" us.USE_ACCRUED_KMK_CODE, ");
			sql.add(" us.USE_ACCRUED_HKM_CODE, ");
			sql.add(" us.USE_ACCRUED_UKM_CODE, ");
			sql.add(" us.USE_DEFERRED_KMK_CODE, ");
			sql.add(" us.USE_DEFERRED_HKM_CODE, ");
			sql.add(" us.USE_DEFERRED_UKM_CODE, ");
			sql.add(" us.USE_RECEIVABLE_KMK_CODE, ");
			sql.add(" us.USE_RECEIVABLE_HKM_CODE, ");
			sql.add(" us.USE_RECEIVABLE_UKM_CODE, ");
			sql.add(" us.USE_AIT_KMK_KBN, ");
			sql.add(" us.USE_AIT_KMK_CODE, ");
			sql.add(" us.USE_AIT_HKM_CODE, ");
			sql.add(" us.USE_AIT_UKM_CODE, ");
			sql.add(" us.USE_REP_AIT_KMK_KBN, ");
			sql.add(" us.USE_REP_AIT_KMK_CODE, ");
			sql.add(" us.USE_REP_AIT_HKM_CODE, ");
			sql.add(" us.USE_REP_AIT_UKM_CODE, ");
			sql.add(" us.INP_DATE, ");
			sql.add(" us.UPD_DATE, ");
			sql.add(" us.PRG_ID, ");
			sql.add(" us.USR_ID, ");
			sql.add(" us.GRP_KN_KBN, ");
			sql.add(" us.GRP_KAI_CODE, ");
			sql.add(" us.GRP_LMH_TRI_CODE, ");
			sql.add(" us.GRP_LMH_KOZA_CODE, ");
			sql.add(" us.GRP_LMH_BMN_CODE, ");
			sql.add(" us.GRP_SHORT_KMK_CODE, ");
			sql.add(" us.GRP_SHORT_HKM_CODE, ");
			sql.add(" us.GRP_SHORT_UKM_CODE, ");
			sql.add(" us.GRP_LONG_KMK_CODE, ");
			sql.add(" us.GRP_LONG_HKM_CODE, ");
			sql.add(" us.GRP_LONG_UKM_CODE, ");
			sql.add(" us.GRP_LONG_SHORT_KMK_CODE, ");
			sql.add(" us.GRP_LONG_SHORT_HKM_CODE, ");
			sql.add(" us.GRP_LONG_SHORT_UKM_CODE, ");
			sql.add(" us.GRP_INTEREST_EARN_KMK_CODE, ");
			sql.add(" us.GRP_INTEREST_EARN_HKM_CODE, ");
			sql.add(" us.GRP_INTEREST_EARN_UKM_CODE, ");
			sql.add(" us.GRP_DEFERRED_KMK_CODE, ");
			sql.add(" us.GRP_DEFERRED_HKM_CODE, ");
			sql.add(" us.GRP_DEFERRED_UKM_CODE,");
			sql.add(" us.GRP_RECEIVABLE_KMK_CODE, ");
			sql.add(" us.GRP_RECEIVABLE_HKM_CODE, ");
			sql.add(" us.GRP_RECEIVABLE_UKM_CODE, ");
			sql.add(" us.GRP_INTEREST_DUE_KMK_CODE,");
			sql.add(" us.GRP_INTEREST_DUE_HKM_CODE, ");
			sql.add(" us.GRP_INTEREST_DUE_UKM_CODE, ");
			sql.add(" us.GRP_PREPAID_KMK_CODE, ");
			sql.add(" us.GRP_PREPAID_HKM_CODE, ");
			sql.add(" us.GRP_PREPAID_UKM_CODE, ");
			sql.add(" us.GRP_ACCRUED_KMK_CODE, ");
			sql.add(" us.GRP_ACCRUED_HKM_CODE, ");
			sql.add(" us.GRP_ACCRUED_UKM_CODE, ");

			// 消費税・グループ相手科目
			sql.add(" us.USE_TAX_DUE_CODE, ");
			sql.add(" us.USE_CLOSE_TAX_DUE_CODE, ");
			sql.add(" us.USE_TAX_EARN_CODE, ");
			sql.add(" us.USE_CLOSE_TAX_EARN_CODE, ");
			sql.add(" us.GRP_TAX_DUE_CODE, ");
			sql.add(" us.GRP_CLOSE_TAX_DUE_CODE, ");
			sql.add(" us.GRP_TAX_EARN_CODE, ");
			sql.add(" us.GRP_CLOSE_TAX_EARN_CODE, ");
			sql.add(" us.GRP_AIT_KMK_KBN, ");
			sql.add(" us.GRP_AIT_KMK_CODE, ");
			sql.add(" us.GRP_AIT_HKM_CODE, ");
			sql.add(" us.GRP_AIT_UKM_CODE, ");
			sql.add(" us.GRP_REP_AIT_KMK_KBN, ");
			sql.add(" us.GRP_REP_AIT_KMK_CODE, ");
			sql.add(" us.GRP_REP_AIT_HKM_CODE, ");
			sql.add(" us.GRP_REP_AIT_UKM_CODE, ");

			// グループ会社略称
			sql.add(" env.KAI_NAME_S GRP_KAI_NAMES ");

			sql.add("FROM LM_USE_MST us ");
			// LM_USE_MST drives the query; the left outer join keeps rows whose GRP_KAI_CODE is
			// empty or has no ENV_MST match, and for those rows GRP_KAI_NAMES comes back NULL.
			sql.add("  LEFT OUTER JOIN ENV_MST env ON us.GRP_KAI_CODE = env.KAI_CODE");

			// 条件
			sql.add("WHERE 1 = 1 ");

			// 会社コード
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				// The fixed WHERE 1 = 1 lets every optional filter start with AND. A filter is
				// added only when its value is non-empty, so a condition with every field blank
				// and no contract type returns all rows of all companies.
				sql.add("  AND	us.KAI_CODE = ? ", condition.getCompanyCode());
			}

			// コード
			if (!Util.isNullOrEmpty(condition.getCode())) {
				// The exact code and the codeLike filter can both apply at once, each narrowing
				// the result further.
				sql.add("  AND	us.USE_CODE = ? ", condition.getCode());
			}

			// コードの上位入力検索
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql.addLikeFront(" AND	us.USE_CODE ? ", condition.getCodeLike());
			}

			// 名称検索
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				// The name and kana searches use addNLikeAmbi on the short name and kana name
				// columns; the full USE_NAME column is never searched here.
				sql.addNLikeAmbi(" AND	us.USE_NAME_S ? ", condition.getNamesLike());
			}

			// カナ検索
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.addNLikeAmbi(" AND	us.USE_NAME_K ? ", condition.getNamekLike());
			}

			// コード FROM～TO
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// From and To bound USE_CODE inclusively and can be given separately. For example,
				// From 010 and To 020 keep codes 010 through 020; with only From 010, every code
				// from 010 upward qualifies.
				sql.add("  AND	us.USE_CODE >= ? ", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND	us.USE_CODE <= ? ", condition.getCodeTo());
			}

			// 契約区分
			if (condition.getContractType() != null) {
				// The enum's value field is compared here, and mapping turns the same column back
				// into an enum with ContractType.getContractType, so the two conversions must stay
				// in step.
				sql.add("  AND	us.USE_CONTRACT_KBN = ? ", condition.getContractType().value);
			}

			// Sorting is by USE_CODE alone, so when the company filter is left out, the same code
			// from several companies appears side by side in no set company order.
			sql.add("ORDER BY us.USE_CODE ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql.toString());

			while (rs.next()) {
				// mapping reads only the current row, so each Purpose holds codes plus the joined
				// group company short name; nothing from the other masters is fetched until
				// setupPurpose runs.
				list.add(mapping(rs));
			}

			// The result set and statement are closed before returning; the connection is left to
			// the finally block.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any failure, including SQLException from the driver or a NullPointerException from a
			// null condition, is rethrown wrapped in TException.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#getAdvanced(jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition)
	 */
	@Override
	public List<Purpose> getAdvanced(PurposeSearchCondition condition) throws TException {
		// get returns a list or throws, and each element is then set up in place, so the returned
		// list holds the same Purpose objects that mapping created.
		List<Purpose> list = get(condition);

		if (list == null) {
			return list;
		}

		// setupPurpose runs once per row, and each run builds new department, bank account,
		// customer and company maps, so those lookups are not shared between rows; item and tax
		// lookups do carry over through itemMap and taxMap.
		for (Purpose bean : list) {
			setupPurpose(bean);
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#get(String, String)
	 */
	@Override
	public Purpose get(String companyCode, String code) throws TException {
		// Both values act as exact filters, but get skips any that is null or empty, so a blank
		// companyCode searches all companies and the first row in USE_CODE order is the one taken.
		PurposeSearchCondition condition = new PurposeSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(code);
		List<Purpose> list = get(condition);

		// No match yields null. Otherwise only the first row is set up and returned, and any
		// further rows are discarded.
		if (list.isEmpty()) {
			return null;
		}

		return setupPurpose(list.get(0));
	}

	/**
	 * 生成された表に対する詳細項目を設定します。
	 * 
	 * @param bean
	 * @return 詳細情報を持つPurpose（引数のBeanと同じ）
	 * @throws TException
	 */
	@Override
	public Purpose setupPurpose(Purpose bean) throws TException {

		// 各種業務管理クラスの取得
		CompanyManager compMng;
		// The department, customer, bank account and company managers are needed only in the
		// group-company branch further down.
		compMng = (CompanyManager) getComponent(CompanyManager.class);
		DepartmentManager deptMng;
		deptMng = (DepartmentManager) getComponent(DepartmentManager.class);
		CustomerManager cusMng;
		cusMng = (CustomerManager) getComponent(CustomerManager.class);
		BankAccountManager bankMng;
		bankMng = (BankAccountManager) getComponent(BankAccountManager.class);

		// 各種検索条件設定
		CompanySearchCondition compCon = new CompanySearchCondition();
		// Each condition is filled in just before its single search in the group branch.
		DepartmentSearchCondition deptCon = new DepartmentSearchCondition();
		CustomerSearchCondition cusCon = new CustomerSearchCondition();
		BankAccountSearchCondition bankCon = new BankAccountSearchCondition();

		// 各種マップ
		Map<String, Company> compMap = new TreeMap<String, Company>();
		// Keys are company + KEY_SEP + code, or the company code alone for compMap; these maps are
		// local, so they start empty on every call and last only for this bean.
		Map<String, Customer> customerMap = new TreeMap<String, Customer>();
		Map<String, Department> deptMap = new TreeMap<String, Department>();
		Map<String, BankAccount> bankMap = new TreeMap<String, BankAccount>();

		// itemMap doubles as the first-use flag: when it is null, both managers and both caches
		// are created together, so getItem and getTax can rely on all four fields afterwards. Once
		// created, the caches persist and can serve data fetched during an earlier call on this
		// instance.
		if (itemMap == null) {
			itemMng = (ItemManager) getComponent(ItemManager.class);

			itemMap = new TreeMap<String, Item>();

			taxMng = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);

			taxMap = new TreeMap<String, ConsumptionTax>();
		}

		// Every own-company item and tax is resolved under the bean's own company code; the group
		// branch later reassigns kCompany to the group company.
		String kCompany = bean.getCompanyCode();
		// bean.getUseShort() must be non-null, which holds for beans built by mapping because it
		// sets all nine own-company items; the same applies to the eight getters that follow.
		String kmk = bean.getUseShort().getCode();
		String hkm = bean.getUseShort().getSubItemCode();
		String ukm = bean.getUseShort().getDetailItemCode();
		Item item = null;

		// getItem returns a copy of the cached master Item when one exists, or an item holding
		// just these codes when the account code is empty or no master record matches, so the
		// setter never receives null.
		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseShort(item);

		kmk = bean.getUseLong().getCode();
		hkm = bean.getUseLong().getSubItemCode();
		ukm = bean.getUseLong().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseLong(item);

		kmk = bean.getUseShortLong().getCode();
		hkm = bean.getUseShortLong().getSubItemCode();
		ukm = bean.getUseShortLong().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseShortLong(item);

		kmk = bean.getUseAccrued().getCode();
		hkm = bean.getUseAccrued().getSubItemCode();
		ukm = bean.getUseAccrued().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseAccrued(item);

		kmk = bean.getUseDeferred().getCode();
		hkm = bean.getUseDeferred().getSubItemCode();
		ukm = bean.getUseDeferred().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseDeferred(item);

		kmk = bean.getUseInterestDue().getCode();
		hkm = bean.getUseInterestDue().getSubItemCode();
		ukm = bean.getUseInterestDue().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseInterestDue(item);

		kmk = bean.getUseInterestEarn().getCode();
		hkm = bean.getUseInterestEarn().getSubItemCode();
		ukm = bean.getUseInterestEarn().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseInterestEarn(item);

		kmk = bean.getUsePrepaid().getCode();
		hkm = bean.getUsePrepaid().getSubItemCode();
		ukm = bean.getUsePrepaid().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUsePrepaid(item);

		kmk = bean.getUseReceivable().getCode();
		hkm = bean.getUseReceivable().getSubItemCode();
		ukm = bean.getUseReceivable().getDetailItemCode();

		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setUseReceivable(item);

		// 用途別消費税取得
		bean.setUseInterestDueTax(getTax(kCompany, bean.getUseInterestDueTax().getCode()));
		// The four tax lookups use the codes that mapping placed in newEmptyTax objects. getTax
		// returns a tax holding only the company code when a code is empty, and also when no
		// master record matches, in which case the looked-up code is not kept on it.
		bean.setUseInterestEarnTax(getTax(kCompany, bean.getUseInterestEarnTax().getCode()));
		bean.setUseCloseInterestDueTax(getTax(kCompany, bean.getUseCloseInterestDueTax().getCode()));
		bean.setUseCloseInterestEarnTax(getTax(kCompany, bean.getUseCloseInterestEarnTax().getCode()));

		// 用途別相手科目 (区分が有効時のみ科目設定)
		bean.isUsePartnerType();
		// With the counterpart flag off, the stored codes are ignored and getItem gets nulls, so
		// the bean ends up with an Item whose codes are null whatever the row held. For example,
		// company A with the flag off looks up the key A<>null<>null<>null and receives an empty
		// Item.
		if (!bean.isUsePartnerType()) {
			kmk = null;
			hkm = null;
			ukm = null;
		} else {
			kmk = bean.getPartnerItem().getCode();
			hkm = bean.getPartnerItem().getSubItemCode();
			ukm = bean.getPartnerItem().getDetailItemCode();
		}
		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setPartnerItem(item);

		// 返済用用途別相手科目 (区分が有効時のみ科目設定)
		bean.isUseRepayPartnerType();
		// The repayment counterpart follows the same rule as the one above, driven by its own
		// flag.
		if (!bean.isUseRepayPartnerType()) {
			kmk = null;
			hkm = null;
			ukm = null;
		} else {
			kmk = bean.getRepayPartnerItem().getCode();
			hkm = bean.getRepayPartnerItem().getSubItemCode();
			ukm = bean.getRepayPartnerItem().getDetailItemCode();
		}
		item = getItem(kCompany, kmk, hkm, ukm);
		bean.setRepayPartnerItem(item);

		// グループ会社が設定されている場合のみグループ情報を設定
		kCompany = bean.getCmpBean().getCode();
		// The group company code is the one mapping copied from GRP_KAI_CODE. When it is empty,
		// the whole group section is skipped and the group members keep whatever mapping or the
		// new Purpose put there.
		if (!Util.isNullOrEmpty(kCompany)) {

			// グループ部門
			String dept = bean.getDepBean().getCode();
			// getDepBean() must be non-null here; mapping sets it whenever GRP_KAI_CODE is
			// non-empty.
			Department department = deptMap.get(kCompany + KEY_SEP + dept);
			// A miss in deptMap triggers a search by group company and department code. The first
			// row found is taken, and only a found department is cached.
			if (department == null) {
				deptCon.setCompanyCode(kCompany);
				deptCon.setCode(dept);
				// deptMng.get must return a list, because isEmpty is called on the result without
				// a null check.
				List<Department> depts = deptMng.get(deptCon);
				if (!depts.isEmpty()) {
					department = depts.get(0);
					deptMap.put(kCompany + KEY_SEP + dept, department);
				}
			}
			// When the search finds nothing, department stays null and the bean's department
			// member is set to null, dropping the code it held.
			bean.setDepBean(department);

			// グループ口座
			String bank = bean.getBankBean().getCode();
			// The bank account lookup follows the same miss, search, first-row and cache steps as
			// the department above.
			BankAccount bankAccount = bankMap.get(kCompany + KEY_SEP + bank);
			if (bankAccount == null) {
				bankCon.setCompanyCode(kCompany);
				bankCon.setCode(bank);
				List<BankAccount> banks = bankMng.get(bankCon);
				if (!banks.isEmpty()) {
					bankAccount = banks.get(0);
					bankMap.put(kCompany + KEY_SEP + bank, bankAccount);
				}
			}
			// As with the department, an unmatched code leaves the bank account member null.
			bean.setBankBean(bankAccount);

			// グループ取引先
			String cus = bean.getCustomerBean().getCode();

			// The customer lookup uses the same key form, group company + KEY_SEP + customer code.
			Customer customer = customerMap.get(kCompany + KEY_SEP + cus);
			if (customer == null) {
				cusCon.setCompanyCode(kCompany);
				cusCon.setCode(cus);
				List<Customer> cusList = cusMng.get(cusCon);
				if (!cusList.isEmpty()) {
					customer = cusList.get(0);
					customerMap.put(kCompany + KEY_SEP + cus, customer);
				}
			}
			// An unmatched customer code leaves the customer member null.
			bean.setCustomerBean(customer);

			// グループ会社
			Company company = compMap.get(kCompany);
			// CompanySearchCondition gets only the code here and no separate company filter; the
			// first matching company is used.
			if (company == null) {
				compCon.setCode(kCompany);
				List<Company> companys = compMng.get(compCon);
				if (!companys.isEmpty()) {
					company = companys.get(0);
					compMap.put(kCompany, company);
				}
			}
			// If no company is found, cmpBean becomes null, and the GRP_KAI_NAMES short name that
			// mapping stored on it is lost with it.
			bean.setCmpBean(company);

			// グループ借入期間短期
			kmk = bean.getGrpShort().getCode();
			// From here on, kCompany is the group company, so the nine group items and the four
			// group taxes are resolved and cached under the group company's code rather than the
			// bean's own.
			hkm = bean.getGrpShort().getSubItemCode();
			ukm = bean.getGrpShort().getDetailItemCode();

			// Each group item comes back from getItem as a clone or as an empty item, never null,
			// just like the own-company items.
			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpShort(item);

			// グループ借入期間長期
			kmk = bean.getGrpLong().getCode();
			hkm = bean.getGrpLong().getSubItemCode();
			ukm = bean.getGrpLong().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpLong(item);

			// グループ借入期間長期→短期
			kmk = bean.getGrpShortLong().getCode();
			hkm = bean.getGrpShortLong().getSubItemCode();
			ukm = bean.getGrpShortLong().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpShortLong(item);

			// グループ未収収益
			kmk = bean.getGrpAccrued().getCode();
			hkm = bean.getGrpAccrued().getSubItemCode();
			ukm = bean.getGrpAccrued().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpAccrued(item);

			// グループ前受収益
			kmk = bean.getGrpDeferred().getCode();
			hkm = bean.getGrpDeferred().getSubItemCode();
			ukm = bean.getGrpDeferred().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpDeferred(item);

			// グループ未払費用
			kmk = bean.getGrpInterestDue().getCode();
			hkm = bean.getGrpInterestDue().getSubItemCode();
			ukm = bean.getGrpInterestDue().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpInterestDue(item);

			// グループ未収費用
			kmk = bean.getGrpInterestEarn().getCode();
			hkm = bean.getGrpInterestEarn().getSubItemCode();
			ukm = bean.getGrpInterestEarn().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpInterestEarn(item);

			// グループ前払費用
			kmk = bean.getGrpPrepaid().getCode();
			hkm = bean.getGrpPrepaid().getSubItemCode();
			ukm = bean.getGrpPrepaid().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpPrepaid(item);

			// グループ未収
			kmk = bean.getGrpReceivable().getCode();
			hkm = bean.getGrpReceivable().getSubItemCode();
			ukm = bean.getGrpReceivable().getDetailItemCode();

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setGrpReceivable(item);

			// グループ別消費税取得
			bean.setGrpInterestDueTax(getTax(kCompany, bean.getGrpInterestDueTax().getCode()));
			// Group taxes share the getTax cache, but their keys use the group company, so a tax
			// code used by both companies is looked up once for each company.
			bean.setGrpInterestEarnTax(getTax(kCompany, bean.getGrpInterestEarnTax().getCode()));
			bean.setGrpCloseInterestDueTax(getTax(kCompany, bean.getGrpCloseInterestDueTax().getCode()));
			bean.setGrpCloseInterestEarnTax(getTax(kCompany, bean.getGrpCloseInterestEarnTax().getCode()));

			// グループ科目相手科目 (区分が未使用なら科目コードなし)
			bean.isUseGrpPartnerType();
			// The own-company counterpart rule applies here too: with the group flag off, the
			// group counterpart becomes an Item with null codes.
			if (!bean.isUseGrpPartnerType()) {
				kmk = null;
				hkm = null;
				ukm = null;
			} else {
				kmk = bean.getUseGrpPartnerItem().getCode();
				hkm = bean.getUseGrpPartnerItem().getSubItemCode();
				ukm = bean.getUseGrpPartnerItem().getDetailItemCode();
			}

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setUseGrpPartnerItem(item);

			// グループ返済相手科目 (区分が未使用なら科目コードなし)
			bean.isUseGrpRepayPartnerType();
			// The group repayment counterpart uses its own flag in the same way.
			if (!bean.isUseGrpRepayPartnerType()) {
				kmk = null;
				hkm = null;
				ukm = null;
			} else {
				kmk = bean.getUseGrpRepayPartnerItem().getCode();
				hkm = bean.getUseGrpRepayPartnerItem().getSubItemCode();
				ukm = bean.getUseGrpRepayPartnerItem().getDetailItemCode();
			}

			item = getItem(kCompany, kmk, hkm, ukm);
			bean.setUseGrpRepayPartnerItem(item);
		}
		// The bean passed in is changed in place and returned, so callers holding the original
		// reference see the set-up values.
		return bean;
	}

	/**
	 * 借入期間科目に対して品目クラスを生成して返す
	 * 
	 * @param kCompany
	 * @param kmk
	 * @param hkm
	 * @param ukm
	 * @return Item
	 * @throws TException
	 */
	protected Item getItem(String kCompany, String kmk, String hkm, String ukm) throws TException {

		// 科目コードが空の場合は、マスタから品目情報を取得しない
		String key = kCompany + KEY_SEP + kmk + KEY_SEP + hkm + KEY_SEP + ukm;
		// The key joins all four arguments with KEY_SEP, and Java writes a null argument as the
		// text null. For example, company A with codes 100, 10 and 1 gives A<>100<>10<>1. itemMap
		// must already exist, which setupPurpose ensures.
		Item item = itemMap.get(key);

		// An empty account code never reaches itemMng. Because this branch comes before the cache
		// is used, each such call builds, caches and returns a new item.
		if (Util.isNullOrEmpty(kmk)) {
			item = newEmptyItem(kmk, hkm, ukm);
			itemMap.put(key, item);
			return item;
		}

		// containsKey rather than a null test on item decides whether to query, so a key whose
		// earlier query returned null is not queried again.
		if (!itemMap.containsKey(key)) {
			// A null result is cached here too; the else branch below replaces it with an empty
			// item.
			item = itemMng.getItem(kCompany, kmk, hkm, ukm);
			itemMap.put(key, item);
		}

		if (item != null) {
			// Callers receive a clone, so setters on the returned Item do not alter the cached
			// master copy that later beans are given.
			item = item.clone();
		} else {
			// With no master record, an empty item holding the codes replaces the cached null, so
			// later calls with this key take the clone path. For example, the first call for
			// A<>999<>null<>null queries itemMng, gets null, then caches and returns a new empty
			// item; the next call returns a clone of it.
			item = newEmptyItem(kmk, hkm, ukm);
			itemMap.put(key, item);
		}

		return item;
	}

	/**
	 * 消費税取得
	 * 
	 * @param kCompany
	 * @param code
	 * @return 消費税
	 * @throws TException
	 */
	protected ConsumptionTax getTax(String kCompany, String code) throws TException {
		// For an empty code, the tax returned is new on each call, carries only the company code,
		// and is not cached.
		ConsumptionTax tax = new ConsumptionTax();
		tax.setCompanyCode(kCompany);

		if (Util.isNullOrEmpty(code)) {
			return tax;
		}

		// The tax key is company + KEY_SEP + code; for example, company A and tax code T1 give
		// A<>T1.
		String key = kCompany + KEY_SEP + code;
		// Testing get for null instead of containsKey works because every put below stores a
		// non-null tax, either a found one or the blank one.
		if (taxMap.get(key) == null) {

			ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
			condition.setCompanyCode(kCompany);
			condition.setCode(code);
			List<ConsumptionTax> list = taxMng.get(condition);
			// A null or empty result keeps the blank tax that holds only the company code. It is
			// cached as well, so a missing code is not searched again.
			if (list != null && !list.isEmpty()) {
				tax = list.get(0);
			}
			taxMap.put(key, tax);
		} else {
			// A cache hit returns the stored instance itself, not a copy, so beans that share a
			// company and tax code share one ConsumptionTax object.
			tax = taxMap.get(key);
		}

		return tax;
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#entry(jp.co.zaltefen.trans2.lm.model.purpose.Purpose)
	 */
	@Override
	public void entry(Purpose bean) throws TException {

		// entry builds and runs a single INSERT on its own connection, which the finally block
		// closes.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// INSERT 部
			sql.add("INSERT INTO LM_USE_MST( ");
			// The column list here and the VALUES part below must name the same columns in the
			// same order. Adding or moving a column means changing both together, or values land
			// in the wrong columns.
			sql.add(" KAI_CODE, ");
			sql.add(" USE_CODE, ");
			sql.add(" USE_NAME, ");
			sql.add(" USE_NAME_S, ");
			sql.add(" USE_NAME_K, ");
			sql.add(" USE_CONTRACT_KBN, ");
			sql.add(" USE_GROUP_KBN, ");
			sql.add(" USE_SHORT_KMK_CODE, ");
			sql.add(" USE_SHORT_HKM_CODE, ");
			sql.add(" USE_SHORT_UKM_CODE, ");
			sql.add(" USE_LONG_KMK_CODE, ");
			sql.add(" USE_LONG_HKM_CODE, ");
			sql.add(" USE_LONG_UKM_CODE, ");
			sql.add(" USE_LONG_SHORT_KMK_CODE, ");
			sql.add(" USE_LONG_SHORT_HKM_CODE, ");
			sql.add(" USE_LONG_SHORT_UKM_CODE, ");
			sql.add(" USE_INTEREST_DUE_KMK_CODE, ");
			sql.add(" USE_INTEREST_DUE_HKM_CODE, ");
			sql.add(" USE_INTEREST_DUE_UKM_CODE, ");
			sql.add(" USE_INTEREST_EARN_KMK_CODE, ");
			sql.add(" USE_INTEREST_EARN_HKM_CODE, ");
			sql.add(" USE_INTEREST_EARN_UKM_CODE, ");
			sql.add(" USE_PREPAID_KMK_CODE, ");
			sql.add(" USE_PREPAID_HKM_CODE, ");
			sql.add(" USE_PREPAID_UKM_CODE, ");
			sql.add(" USE_ACCRUED_KMK_CODE, ");
			sql.add(" USE_ACCRUED_HKM_CODE, ");
			sql.add(" USE_ACCRUED_UKM_CODE, ");
			sql.add(" USE_DEFERRED_KMK_CODE, ");
			sql.add(" USE_DEFERRED_HKM_CODE, ");
			sql.add(" USE_DEFERRED_UKM_CODE, ");
			sql.add(" USE_RECEIVABLE_KMK_CODE, ");
			sql.add(" USE_RECEIVABLE_HKM_CODE, ");
			sql.add(" USE_RECEIVABLE_UKM_CODE, ");
			sql.add(" USE_AIT_KMK_KBN, ");
			sql.add(" USE_AIT_KMK_CODE, ");
			sql.add(" USE_AIT_HKM_CODE, ");
			sql.add(" USE_AIT_UKM_CODE, ");
			sql.add(" USE_REP_AIT_KMK_KBN, ");
			sql.add(" USE_REP_AIT_KMK_CODE, ");
			sql.add(" USE_REP_AIT_HKM_CODE, ");
			sql.add(" USE_REP_AIT_UKM_CODE, ");
			sql.add(" INP_DATE, ");
			sql.add(" UPD_DATE, ");
			sql.add(" PRG_ID, ");
			sql.add(" USR_ID, ");
			sql.add(" GRP_KN_KBN, ");
			sql.add(" GRP_KAI_CODE, ");
			sql.add(" GRP_LMH_TRI_CODE, ");
			sql.add(" GRP_LMH_KOZA_CODE, ");
			sql.add(" GRP_LMH_BMN_CODE, ");
			sql.add(" GRP_SHORT_KMK_CODE, ");
			sql.add(" GRP_SHORT_HKM_CODE, ");
			sql.add(" GRP_SHORT_UKM_CODE, ");
			sql.add(" GRP_LONG_KMK_CODE, ");
			sql.add(" GRP_LONG_HKM_CODE, ");
			sql.add(" GRP_LONG_UKM_CODE, ");
			sql.add(" GRP_LONG_SHORT_KMK_CODE, ");
			sql.add(" GRP_LONG_SHORT_HKM_CODE, ");
			sql.add(" GRP_LONG_SHORT_UKM_CODE, ");
			sql.add(" GRP_INTEREST_EARN_KMK_CODE, ");
			sql.add(" GRP_INTEREST_EARN_HKM_CODE, ");
			sql.add(" GRP_INTEREST_EARN_UKM_CODE, ");
			sql.add(" GRP_DEFERRED_KMK_CODE, ");
			sql.add(" GRP_DEFERRED_HKM_CODE, ");
			sql.add(" GRP_DEFERRED_UKM_CODE, ");
			sql.add(" GRP_RECEIVABLE_KMK_CODE, ");
			sql.add(" GRP_RECEIVABLE_HKM_CODE, ");
			sql.add(" GRP_RECEIVABLE_UKM_CODE, ");
			sql.add(" GRP_INTEREST_DUE_KMK_CODE, ");
			sql.add(" GRP_INTEREST_DUE_HKM_CODE, ");
			sql.add(" GRP_INTEREST_DUE_UKM_CODE, ");
			sql.add(" GRP_PREPAID_KMK_CODE, ");
			sql.add(" GRP_PREPAID_HKM_CODE, ");
			sql.add(" GRP_PREPAID_UKM_CODE, ");
			sql.add(" GRP_ACCRUED_KMK_CODE, ");
			sql.add(" GRP_ACCRUED_HKM_CODE, ");
			sql.add(" GRP_ACCRUED_UKM_CODE, ");

			// 消費税・グループ相手科目
			sql.add(" USE_TAX_DUE_CODE, ");
			sql.add(" USE_CLOSE_TAX_DUE_CODE, ");
			sql.add(" USE_TAX_EARN_CODE, ");
			sql.add(" USE_CLOSE_TAX_EARN_CODE, ");
			sql.add(" GRP_TAX_DUE_CODE, ");
			sql.add(" GRP_CLOSE_TAX_DUE_CODE, ");
			sql.add(" GRP_TAX_EARN_CODE, ");
			sql.add(" GRP_CLOSE_TAX_EARN_CODE, ");
			sql.add(" GRP_AIT_KMK_KBN, ");
			sql.add(" GRP_AIT_KMK_CODE, ");
			sql.add(" GRP_AIT_HKM_CODE, ");
			sql.add(" GRP_AIT_UKM_CODE, ");
			sql.add(" GRP_REP_AIT_KMK_KBN, ");
			sql.add(" GRP_REP_AIT_KMK_CODE, ");
			sql.add(" GRP_REP_AIT_HKM_CODE, ");
			sql.add(" GRP_REP_AIT_UKM_CODE ");

			sql.add(") ");

			// VALUES 部
			sql.add("VALUES (");
			// Every sub-bean read here must be non-null, including the group company, customer,
			// bank account, department and group items. A null one throws NullPointerException
			// inside the try, which surfaces as TException before anything is inserted.
			sql.add(" ?, ", bean.getCompanyCode());
			sql.add(" ?, ", bean.getCode());
			sql.add(" ?, ", bean.getName());
			sql.add(" ?, ", bean.getNames());
			sql.add(" ?, ", bean.getNamek());
			sql.add(" ?, ", bean.getContractType().value);
			sql.add(" ?, ", bean.getUseGroup().value);
			sql.add(" ?, ", bean.getUseShort().getCode());
			sql.add(" ?, ", bean.getUseShort().getSubItemCode());
			sql.add(" ?, ", bean.getUseShort().getDetailItemCode());
			sql.add(" ?, ", bean.getUseLong().getCode());
			sql.add(" ?, ", bean.getUseLong().getSubItemCode());
			sql.add(" ?, ", bean.getUseLong().getDetailItemCode());
			sql.add(" ?, ", bean.getUseShortLong().getCode());
			sql.add(" ?, ", bean.getUseShortLong().getSubItemCode());
			sql.add(" ?, ", bean.getUseShortLong().getDetailItemCode());
			sql.add(" ?, ", bean.getUseInterestDue().getCode());
			sql.add(" ?, ", bean.getUseInterestDue().getSubItemCode());
			sql.add(" ?, ", bean.getUseInterestDue().getDetailItemCode());
			sql.add(" ?, ", bean.getUseInterestEarn().getCode());
			sql.add(" ?, ", bean.getUseInterestEarn().getSubItemCode());
			sql.add(" ?, ", bean.getUseInterestEarn().getDetailItemCode());
			sql.add(" ?, ", bean.getUsePrepaid().getCode());
			sql.add(" ?, ", bean.getUsePrepaid().getSubItemCode());
			sql.add(" ?, ", bean.getUsePrepaid().getDetailItemCode());
			sql.add(" ?, ", bean.getUseAccrued().getCode());
			sql.add(" ?, ", bean.getUseAccrued().getSubItemCode());
			sql.add(" ?, ", bean.getUseAccrued().getDetailItemCode());
			sql.add(" ?, ", bean.getUseDeferred().getCode());
			sql.add(" ?, ", bean.getUseDeferred().getSubItemCode());
			sql.add(" ?, ", bean.getUseDeferred().getDetailItemCode());
			sql.add(" ?, ", bean.getUseReceivable().getCode());
			sql.add(" ?, ", bean.getUseReceivable().getSubItemCode());
			sql.add(" ?, ", bean.getUseReceivable().getDetailItemCode());

			// 用途別相手科目
			sql.add(" ?, ", BooleanUtil.toInt(bean.isUsePartnerType())); // 用途別相手科目区分

			// The flag just above is stored as an int through BooleanUtil.toInt. When the flag is
			// off, the three code columns get literal NULL instead of whatever codes the
			// counterpart Item holds.
			if (!bean.isUsePartnerType()) {
				sql.add(" NULL, ");
				sql.add(" NULL, ");
				sql.add(" NULL, ");
			} else {
				sql.add(" ?, ", bean.getPartnerItem().getCode());
				sql.add(" ?, ", bean.getPartnerItem().getSubItemCode());
				sql.add(" ?, ", bean.getPartnerItem().getDetailItemCode());
			}

			// 返済用用途別相手科目
			sql.add(" ?, ", BooleanUtil.toInt(bean.isUseRepayPartnerType())); // 返済用用途別相手科目区分

			// The repayment counterpart columns follow the same NULL rule, driven by their own
			// flag.
			if (!bean.isUseRepayPartnerType()) {
				sql.add(" NULL, ");
				sql.add(" NULL, ");
				sql.add(" NULL, ");
			} else {
				sql.add(" ?, ", bean.getRepayPartnerItem().getCode());
				sql.add(" ?, ", bean.getRepayPartnerItem().getSubItemCode());
				sql.add(" ?, ", bean.getRepayPartnerItem().getDetailItemCode());
			}

			// These four values fill INP_DATE, UPD_DATE, PRG_ID and USR_ID in that order: the
			// current time from getNow, an empty string, the program code and the user code.
			sql.addYMDHMS(" ?, ", getNow());
			sql.add(" ?, ", "");
			sql.add(" ?, ", getProgramCode());
			sql.add(" ?, ", getUserCode());

			// グループ設定分（通貨相違）
			sql.add(" ?, ", bean.getUseTransfer().value);
			// The group columns take the codes of the company, customer, bank account and
			// department beans. GRP_KN_KBN, just before them, takes the UseTransfer value, which
			// mapping reads back as HAS_TRANSFER only when it equals 1.
			sql.add(" ?, ", bean.getCmpBean().getCode());
			sql.add(" ?, ", bean.getCustomerBean().getCode());
			sql.add(" ?, ", bean.getBankBean().getCode());
			sql.add(" ?, ", bean.getDepBean().getCode());

			// グループ勘定科目
			sql.add(" ?, ", bean.getGrpShort().getCode());
			// Group items follow the column order short, long, long-to-short, interest earn,
			// deferred, receivable, interest due, prepaid, accrued. This differs from the
			// own-company order, so keep each value lined up with its own column.
			sql.add(" ?, ", bean.getGrpShort().getSubItemCode());
			sql.add(" ?, ", bean.getGrpShort().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpLong().getCode());
			sql.add(" ?, ", bean.getGrpLong().getSubItemCode());
			sql.add(" ?, ", bean.getGrpLong().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpShortLong().getCode());
			sql.add(" ?, ", bean.getGrpShortLong().getSubItemCode());
			sql.add(" ?, ", bean.getGrpShortLong().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpInterestEarn().getCode());
			sql.add(" ?, ", bean.getGrpInterestEarn().getSubItemCode());
			sql.add(" ?, ", bean.getGrpInterestEarn().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpDeferred().getCode());
			sql.add(" ?, ", bean.getGrpDeferred().getSubItemCode());
			sql.add(" ?, ", bean.getGrpDeferred().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpReceivable().getCode());
			sql.add(" ?, ", bean.getGrpReceivable().getSubItemCode());
			sql.add(" ?, ", bean.getGrpReceivable().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpInterestDue().getCode());
			sql.add(" ?, ", bean.getGrpInterestDue().getSubItemCode());
			sql.add(" ?, ", bean.getGrpInterestDue().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpPrepaid().getCode());
			sql.add(" ?, ", bean.getGrpPrepaid().getSubItemCode());
			sql.add(" ?, ", bean.getGrpPrepaid().getDetailItemCode());
			sql.add(" ?, ", bean.getGrpAccrued().getCode());
			sql.add(" ?, ", bean.getGrpAccrued().getSubItemCode());
			sql.add(" ?, ", bean.getGrpAccrued().getDetailItemCode());

			// 消費税コード
			sql.add(" ?, ", bean.getUseInterestDueTax().getCode());
			// Tax codes go own-company first, then group, each in the order due, close due, earn,
			// close earn, matching the column list.
			sql.add(" ?, ", bean.getUseCloseInterestDueTax().getCode());
			sql.add(" ?, ", bean.getUseInterestEarnTax().getCode());
			sql.add(" ?, ", bean.getUseCloseInterestEarnTax().getCode());
			sql.add(" ?, ", bean.getGrpInterestDueTax().getCode());
			sql.add(" ?, ", bean.getGrpCloseInterestDueTax().getCode());
			sql.add(" ?, ", bean.getGrpInterestEarnTax().getCode());
			sql.add(" ?, ", bean.getGrpCloseInterestEarnTax().getCode());

			// グループ科目相手科目 (区分が未使用ならNULLを入れる)
			sql.add(" ?, ", BooleanUtil.toInt(bean.isUseGrpPartnerType())); // グループ科目相手科目区分

			// The group counterpart columns follow the same pattern: the flag as an int first,
			// then NULL codes when it is off.
			if (!bean.isUseGrpPartnerType()) {
				sql.add(" NULL, ");
				sql.add(" NULL, ");
				sql.add(" NULL, ");
			} else {
				sql.add(" ?, ", bean.getUseGrpPartnerItem().getCode());
				sql.add(" ?, ", bean.getUseGrpPartnerItem().getSubItemCode());
				sql.add(" ?, ", bean.getUseGrpPartnerItem().getDetailItemCode());
			}

			// グループ返済相手科目 (区分が未使用ならNULLを入れる)
			sql.add(" ?, ", BooleanUtil.toInt(bean.isUseGrpRepayPartnerType())); // グループ返済相手科目区分

			if (!bean.isUseGrpRepayPartnerType()) {
				sql.add(" NULL, ");
				sql.add(" NULL, ");
				// The last value has no trailing comma in either branch, because only the closing
				// parenthesis follows it.
				sql.add(" NULL ");
			} else {
				sql.add(" ?, ", bean.getUseGrpRepayPartnerItem().getCode());
				sql.add(" ?, ", bean.getUseGrpRepayPartnerItem().getSubItemCode());
				sql.add(" ? ", bean.getUseGrpRepayPartnerItem().getDetailItemCode());
			}

			sql.add(")");

			// entry does not check for an existing row with the same company and use code before
			// running the insert.
			DBUtil.execute(conn, sql.toString());

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#modify(jp.co.zaltefen.trans2.lm.model.purpose.Purpose)
	 */
	@Override
	public void modify(Purpose bean) throws TException {

		// modify rewrites every column except KAI_CODE, USE_CODE and INP_DATE, in the row matching
		// the bean's company and use code.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// UPDATE 文
			sql.add(" UPDATE LM_USE_MST ");
			// 値
			sql.add(" SET ");
			sql.add("     USE_NAME= ?, ", bean.getName());
			sql.add("     USE_NAME_S= ?, ", bean.getNames());
			sql.add("     USE_NAME_K= ?, ", bean.getNamek());
			sql.add("     USE_CONTRACT_KBN= ?, ", bean.getContractType().value);
			sql.add("     USE_GROUP_KBN= ?, ", bean.getUseGroup().value);
			sql.add("     USE_SHORT_KMK_CODE= ?, ", bean.getUseShort().getCode());
			sql.add("     USE_SHORT_HKM_CODE= ?, ", bean.getUseShort().getSubItemCode());
			sql.add("     USE_SHORT_UKM_CODE= ?, ", bean.getUseShort().getDetailItemCode());
			sql.add("     USE_LONG_KMK_CODE= ?, ", bean.getUseLong().getCode());
			sql.add("     USE_LONG_HKM_CODE= ?, ", bean.getUseLong().getSubItemCode());
			sql.add("     USE_LONG_UKM_CODE= ?, ", bean.getUseLong().getDetailItemCode());
			sql.add("     USE_LONG_SHORT_KMK_CODE= ?, ", bean.getUseShortLong().getCode());
			sql.add("     USE_LONG_SHORT_HKM_CODE= ?, ", bean.getUseShortLong().getSubItemCode());
			sql.add("     USE_LONG_SHORT_UKM_CODE= ?, ", bean.getUseShortLong().getDetailItemCode());
			sql.add("     USE_INTEREST_DUE_KMK_CODE= ?, ", bean.getUseInterestDue().getCode());
			sql.add("     USE_INTEREST_DUE_HKM_CODE= ?, ", bean.getUseInterestDue().getSubItemCode());
			sql.add("     USE_INTEREST_DUE_UKM_CODE= ?, ", bean.getUseInterestDue().getDetailItemCode());
			sql.add("     USE_INTEREST_EARN_KMK_CODE= ?, ", bean.getUseInterestEarn().getCode());
			sql.add("     USE_INTEREST_EARN_HKM_CODE= ?, ", bean.getUseInterestEarn().getSubItemCode());
			sql.add("     USE_INTEREST_EARN_UKM_CODE= ?, ", bean.getUseInterestEarn().getDetailItemCode());
			sql.add("     USE_PREPAID_KMK_CODE= ?, ", bean.getUsePrepaid().getCode());
			sql.add("     USE_PREPAID_HKM_CODE= ?, ", bean.getUsePrepaid().getSubItemCode());
			sql.add("     USE_PREPAID_UKM_CODE= ?, ", bean.getUsePrepaid().getDetailItemCode());
			sql.add("     USE_ACCRUED_KMK_CODE= ?, ", bean.getUseAccrued().getCode());
			sql.add("     USE_ACCRUED_HKM_CODE= ?, ", bean.getUseAccrued().getSubItemCode());
			sql.add("     USE_ACCRUED_UKM_CODE= ?, ", bean.getUseAccrued().getDetailItemCode());
			sql.add("     USE_DEFERRED_KMK_CODE= ?, ", bean.getUseDeferred().getCode());
			sql.add("     USE_DEFERRED_HKM_CODE= ?, ", bean.getUseDeferred().getSubItemCode());
			sql.add("     USE_DEFERRED_UKM_CODE= ?, ", bean.getUseDeferred().getDetailItemCode());
			sql.add("     USE_RECEIVABLE_KMK_CODE= ?, ", bean.getUseReceivable().getCode());
			sql.add("     USE_RECEIVABLE_HKM_CODE= ?, ", bean.getUseReceivable().getSubItemCode());
			sql.add("     USE_RECEIVABLE_UKM_CODE= ?, ", bean.getUseReceivable().getDetailItemCode());

			// 用途別相手科目
			sql.add("     USE_AIT_KMK_KBN= ?, ", BooleanUtil.toInt(bean.isUsePartnerType())); // 用途別相手科目区分
			// As in entry, a cleared flag writes NULL to the three counterpart code columns
			// instead of the bean's codes.
			if (!bean.isUsePartnerType()) {
				sql.add(" USE_AIT_KMK_CODE=NULL, ");
				sql.add(" USE_AIT_HKM_CODE=NULL, ");
				sql.add(" USE_AIT_UKM_CODE=NULL, ");
			} else {
				sql.add("     USE_AIT_KMK_CODE= ?, ", bean.getPartnerItem().getCode());
				sql.add("     USE_AIT_HKM_CODE= ?, ", bean.getPartnerItem().getSubItemCode());
				sql.add("     USE_AIT_UKM_CODE= ?, ", bean.getPartnerItem().getDetailItemCode());
			}

			// 返済用用途別相手科目
			sql.add("     USE_REP_AIT_KMK_KBN= ?, ", BooleanUtil.toInt(bean.isUseRepayPartnerType())); // 返済用用途別相手科目区分
			if (!bean.isUseRepayPartnerType()) {
				sql.add(" USE_REP_AIT_KMK_CODE=NULL, ");
				sql.add(" USE_REP_AIT_HKM_CODE=NULL, ");
				sql.add(" USE_REP_AIT_UKM_CODE=NULL, ");
			} else {
				sql.add("     USE_REP_AIT_KMK_CODE= ?, ", bean.getRepayPartnerItem().getCode());
				sql.add("     USE_REP_AIT_HKM_CODE= ?, ", bean.getRepayPartnerItem().getSubItemCode());
				sql.add("     USE_REP_AIT_UKM_CODE= ?, ", bean.getRepayPartnerItem().getDetailItemCode());
			}

			// UPD_DATE gets the current time, while INP_DATE keeps the value entry wrote.
			sql.addYMDHMS("     UPD_DATE= ?, ", getNow());
			sql.add("     PRG_ID= ?, ", getProgramCode());
			sql.add("     USR_ID= ?, ", getUserCode());

			// グループ設定分（通貨相違）
			sql.add("     GRP_KN_KBN= ?, ", bean.getUseTransfer().value);
			// The group codes are written without regard to whether a group company is set, so the
			// company, customer, bank account and department beans must all be non-null here.
			sql.add("     GRP_KAI_CODE= ?, ", bean.getCmpBean().getCode());
			sql.add("     GRP_LMH_TRI_CODE= ?, ", bean.getCustomerBean().getCode());
			sql.add("     GRP_LMH_KOZA_CODE= ?, ", bean.getBankBean().getCode());
			sql.add("     GRP_LMH_BMN_CODE= ?, ", bean.getDepBean().getCode());
			sql.add("     GRP_SHORT_KMK_CODE= ?, ", bean.getGrpShort().getCode());
			sql.add("     GRP_SHORT_HKM_CODE= ?, ", bean.getGrpShort().getSubItemCode());
			sql.add("     GRP_SHORT_UKM_CODE= ?, ", bean.getGrpShort().getDetailItemCode());
			sql.add("     GRP_LONG_KMK_CODE= ?, ", bean.getGrpLong().getCode());
			sql.add("     GRP_LONG_HKM_CODE= ?, ", bean.getGrpLong().getSubItemCode());
			sql.add("     GRP_LONG_UKM_CODE= ?, ", bean.getGrpLong().getDetailItemCode());
			sql.add("     GRP_LONG_SHORT_KMK_CODE= ?, ", bean.getGrpShortLong().getCode());
			sql.add("     GRP_LONG_SHORT_HKM_CODE= ?, ", bean.getGrpShortLong().getSubItemCode());
			sql.add("     GRP_LONG_SHORT_UKM_CODE= ?, ", bean.getGrpShortLong().getDetailItemCode());
			sql.add("     GRP_INTEREST_EARN_KMK_CODE= ?, ", bean.getGrpInterestEarn().getCode());
			sql.add("     GRP_INTEREST_EARN_HKM_CODE= ?, ", bean.getGrpInterestEarn().getSubItemCode());
			sql.add("     GRP_INTEREST_EARN_UKM_CODE= ?, ", bean.getGrpInterestEarn().getDetailItemCode());
			sql.add("     GRP_DEFERRED_KMK_CODE= ?, ", bean.getGrpDeferred().getCode());
			sql.add("     GRP_DEFERRED_HKM_CODE= ?, ", bean.getGrpDeferred().getSubItemCode());
			sql.add("     GRP_DEFERRED_UKM_CODE= ?, ", bean.getGrpDeferred().getDetailItemCode());
			sql.add("     GRP_RECEIVABLE_KMK_CODE= ?, ", bean.getGrpReceivable().getCode());
			sql.add("     GRP_RECEIVABLE_HKM_CODE= ?, ", bean.getGrpReceivable().getSubItemCode());
			sql.add("     GRP_RECEIVABLE_UKM_CODE= ?, ", bean.getGrpReceivable().getDetailItemCode());
			sql.add("     GRP_INTEREST_DUE_KMK_CODE= ?, ", bean.getGrpInterestDue().getCode());
			sql.add("     GRP_INTEREST_DUE_HKM_CODE= ?, ", bean.getGrpInterestDue().getSubItemCode());
			sql.add("     GRP_INTEREST_DUE_UKM_CODE= ?, ", bean.getGrpInterestDue().getDetailItemCode());
			sql.add("     GRP_PREPAID_KMK_CODE= ?, ", bean.getGrpPrepaid().getCode());
			sql.add("     GRP_PREPAID_HKM_CODE= ?, ", bean.getGrpPrepaid().getSubItemCode());
			sql.add("     GRP_PREPAID_UKM_CODE= ?, ", bean.getGrpPrepaid().getDetailItemCode());
			sql.add("     GRP_ACCRUED_KMK_CODE= ?, ", bean.getGrpAccrued().getCode());
			sql.add("     GRP_ACCRUED_HKM_CODE= ?, ", bean.getGrpAccrued().getSubItemCode());
			sql.add("     GRP_ACCRUED_UKM_CODE= ?,", bean.getGrpAccrued().getDetailItemCode());

			// 消費税・グループ相手科目
			sql.add(" USE_TAX_DUE_CODE = ?, ", bean.getUseInterestDueTax().getCode());
			sql.add(" USE_CLOSE_TAX_DUE_CODE = ?, ", bean.getUseCloseInterestDueTax().getCode());
			sql.add(" USE_TAX_EARN_CODE = ?, ", bean.getUseInterestEarnTax().getCode());
			sql.add(" USE_CLOSE_TAX_EARN_CODE = ?, ", bean.getUseCloseInterestEarnTax().getCode());
			sql.add(" GRP_TAX_DUE_CODE = ?, ", bean.getGrpInterestDueTax().getCode());
			sql.add(" GRP_CLOSE_TAX_DUE_CODE = ?, ", bean.getGrpCloseInterestDueTax().getCode());
			sql.add(" GRP_TAX_EARN_CODE = ?, ", bean.getGrpInterestEarnTax().getCode());
			sql.add(" GRP_CLOSE_TAX_EARN_CODE = ?, ", bean.getGrpCloseInterestEarnTax().getCode());

			// In this SET list the group counterpart codes come before their flag; the order does
			// not matter inside SET, and the flag is assigned right after them.
			if (!bean.isUseGrpPartnerType()) {
				sql.add(" GRP_AIT_KMK_CODE=NULL, ");
				sql.add(" GRP_AIT_HKM_CODE=NULL, ");
				sql.add(" GRP_AIT_UKM_CODE=NULL, ");
			} else {
				sql.add("     GRP_AIT_KMK_CODE= ?, ", bean.getUseGrpPartnerItem().getCode());
				sql.add("     GRP_AIT_HKM_CODE= ?, ", bean.getUseGrpPartnerItem().getSubItemCode());
				sql.add("     GRP_AIT_UKM_CODE= ?, ", bean.getUseGrpPartnerItem().getDetailItemCode());
			}
			sql.add(" GRP_AIT_KMK_KBN= ?, ", BooleanUtil.toInt(bean.isUseGrpPartnerType())); // グループ科目相手科目区分

			if (!bean.isUseGrpRepayPartnerType()) {
				sql.add(" GRP_REP_AIT_KMK_CODE=NULL, ");
				sql.add(" GRP_REP_AIT_HKM_CODE=NULL, ");
				sql.add(" GRP_REP_AIT_UKM_CODE=NULL, ");
			} else {
				sql.add("     GRP_REP_AIT_KMK_CODE= ?, ", bean.getUseGrpRepayPartnerItem().getCode());
				sql.add("     GRP_REP_AIT_HKM_CODE= ?, ", bean.getUseGrpRepayPartnerItem().getSubItemCode());
				sql.add("     GRP_REP_AIT_UKM_CODE= ?, ", bean.getUseGrpRepayPartnerItem().getDetailItemCode());
			}
			// The last assignment has no trailing comma because the WHERE clause follows it.
			sql.add(" GRP_REP_AIT_KMK_KBN= ? ", BooleanUtil.toInt(bean.isUseGrpRepayPartnerType())); // グループ返済相手科目区分

			// WHERE 条件
			sql.add(" WHERE KAI_CODE = ? ", bean.getCompanyCode());
			// The key columns appear only in WHERE. If no row matches, the UPDATE changes nothing,
			// and this method does not look at the affected row count.
			sql.add("   AND USE_CODE = ? ", bean.getCode());

			DBUtil.execute(conn, sql.toString());

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager#delete(jp.co.zaltefen.trans2.lm.model.purpose.Purpose)
	 */
	@Override
	public void delete(Purpose bean) throws TException {

		// delete reads only the bean's company and use code, and it does not report whether a row
		// was actually removed.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// DELETE 文
			sql.add("DELETE FROM LM_USE_MST ");

			// 条件 WHERE
			sql.add("WHERE KAI_CODE = ? ", bean.getCompanyCode());
			sql.add("  AND USE_CODE = ? ", bean.getCode());

			DBUtil.execute(conn, sql.toString());

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultsetとBeanのマッピングを行います。
	 * 
	 * @param rs
	 * @return Bean
	 */
	protected Purpose mapping(ResultSet rs) throws Exception {

		// mapping reads the current ResultSet row only and never moves the cursor; the loop in get
		// advances it.
		Purpose bean = new Purpose();

		bean.setCompanyCode(Util.avoidNullNT(rs.getString("KAI_CODE")));
		bean.setCode(Util.avoidNullNT(rs.getString("USE_CODE")));
		bean.setName(Util.avoidNullNT(rs.getString("USE_NAME")));
		bean.setNames(Util.avoidNullNT(rs.getString("USE_NAME_S")));
		bean.setNamek(Util.avoidNullNT(rs.getString("USE_NAME_K")));
		// Integer flags are read with rs.getInt, which returns 0 for SQL NULL under JDBC, so a
		// NULL contract or group column is converted as 0.
		bean.setContractType(ContractType.getContractType(rs.getInt("USE_CONTRACT_KBN")));
		bean.setUseGroup(UseGroup.getUseGroup(rs.getInt("USE_GROUP_KBN")));

		// グループ会社コードと名称を設定
		Company cmpBean = new Company();
		// The group company code and the short name joined from ENV_MST are always set, so
		// setupPurpose can read getCmpBean().getCode() without a null check.
		cmpBean.setCode(Util.avoidNullNT(rs.getString("GRP_KAI_CODE")));
		cmpBean.setNames(Util.avoidNullNT(rs.getString("GRP_KAI_NAMES")));
		bean.setCmpBean(cmpBean);

		// 通貨相違区分 (1なら通貨相違あり)
		bean.setUseTransfer((Util.avoidNullAsInt(rs.getInt("GRP_KN_KBN")) == 1) ? UseTransfer.HAS_TRANSFER
			: UseTransfer.NO_TRANSFER);

		// Each own-company item is read as three code columns and wrapped by newEmptyItem, which
		// nests sub and detail items only when those codes are present; setupPurpose later
		// replaces the result with the master record.
		String kmk = Util.avoidNullNT(rs.getString("USE_SHORT_KMK_CODE"));
		String hkm = Util.avoidNullNT(rs.getString("USE_SHORT_HKM_CODE"));
		String ukm = Util.avoidNullNT(rs.getString("USE_SHORT_UKM_CODE"));

		bean.setUseShort(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_LONG_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_LONG_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_LONG_UKM_CODE"));

		bean.setUseLong(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_LONG_SHORT_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_LONG_SHORT_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_LONG_SHORT_UKM_CODE"));

		bean.setUseShortLong(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_INTEREST_DUE_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_INTEREST_DUE_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_INTEREST_DUE_UKM_CODE"));

		bean.setUseInterestDue(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_INTEREST_EARN_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_INTEREST_EARN_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_INTEREST_EARN_UKM_CODE"));

		bean.setUseInterestEarn(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_PREPAID_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_PREPAID_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_PREPAID_UKM_CODE"));

		bean.setUsePrepaid(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_ACCRUED_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_ACCRUED_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_ACCRUED_UKM_CODE"));

		bean.setUseAccrued(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_DEFERRED_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_DEFERRED_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_DEFERRED_UKM_CODE"));

		bean.setUseDeferred(newEmptyItem(kmk, hkm, ukm));

		kmk = Util.avoidNullNT(rs.getString("USE_RECEIVABLE_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_RECEIVABLE_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_RECEIVABLE_UKM_CODE"));

		bean.setUseReceivable(newEmptyItem(kmk, hkm, ukm));

		// 用途別消費税
		bean.setUseInterestDueTax(newEmptyTax(Util.avoidNull(rs.getString("USE_TAX_DUE_CODE"))));
		bean.setUseInterestEarnTax(newEmptyTax(Util.avoidNull(rs.getString("USE_TAX_EARN_CODE"))));
		bean.setUseCloseInterestDueTax(newEmptyTax(Util.avoidNull(rs.getString("USE_CLOSE_TAX_DUE_CODE"))));
		bean.setUseCloseInterestEarnTax(newEmptyTax(Util.avoidNull(rs.getString("USE_CLOSE_TAX_EARN_CODE"))));

		// The counterpart flag is read as an int and converted by BooleanUtil.toBoolean. Its codes
		// are kept even when the flag is off; setupPurpose and the write methods are what ignore
		// them in that case.
		bean.setPartnerType(BooleanUtil.toBoolean(rs.getInt("USE_AIT_KMK_KBN")));
		kmk = Util.avoidNullNT(rs.getString("USE_AIT_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_AIT_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_AIT_UKM_CODE"));

		bean.setPartnerItem(newEmptyItem(kmk, hkm, ukm));

		bean.setRepayPartnerType(BooleanUtil.toBoolean(rs.getInt("USE_REP_AIT_KMK_KBN")));
		kmk = Util.avoidNullNT(rs.getString("USE_REP_AIT_KMK_CODE"));
		hkm = Util.avoidNullNT(rs.getString("USE_REP_AIT_HKM_CODE"));
		ukm = Util.avoidNullNT(rs.getString("USE_REP_AIT_UKM_CODE"));

		bean.setRepayPartnerItem(newEmptyItem(kmk, hkm, ukm));

		// グループ情報はグループ会社コードがある場合のみ設定
		if (!Util.isNullOrEmpty(rs.getString("GRP_KAI_CODE"))) {

			// グループ取引先コード設定
			Customer customerBean = new Customer();
			// The customer, bank account and department beans made in this block hold only codes;
			// setupPurpose later looks them up under the group company.
			customerBean.setCode(Util.avoidNullNT(rs.getString("GRP_LMH_TRI_CODE")));
			bean.setCustomerBean(customerBean);

			// グループ口座コード設定
			BankAccount bankBean = new BankAccount();
			bankBean.setCode(Util.avoidNullNT(rs.getString("GRP_LMH_KOZA_CODE")));
			bean.setBankBean(bankBean);

			// グループ部門コード設定
			Department depBean = new Department();
			depBean.setCode(Util.avoidNullNT(rs.getString("GRP_LMH_BMN_CODE")));
			bean.setDepBean(depBean);

			// グループ勘定科目設定
			kmk = Util.avoidNullNT(rs.getString("GRP_SHORT_KMK_CODE"));
			// The group items follow the same three-column pattern as the own-company items.
			hkm = Util.avoidNullNT(rs.getString("GRP_SHORT_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_SHORT_UKM_CODE"));

			bean.setGrpShort(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_LONG_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_LONG_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_LONG_UKM_CODE"));

			bean.setGrpLong(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_LONG_SHORT_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_LONG_SHORT_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_LONG_SHORT_UKM_CODE"));

			bean.setGrpShortLong(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_INTEREST_EARN_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_INTEREST_EARN_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_INTEREST_EARN_UKM_CODE"));

			bean.setGrpInterestEarn(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_DEFERRED_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_DEFERRED_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_DEFERRED_UKM_CODE"));

			bean.setGrpDeferred(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_RECEIVABLE_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_RECEIVABLE_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_RECEIVABLE_UKM_CODE"));

			bean.setGrpReceivable(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_INTEREST_DUE_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_INTEREST_DUE_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_INTEREST_DUE_UKM_CODE"));

			bean.setGrpInterestDue(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_PREPAID_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_PREPAID_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_PREPAID_UKM_CODE"));

			bean.setGrpPrepaid(newEmptyItem(kmk, hkm, ukm));

			kmk = Util.avoidNullNT(rs.getString("GRP_ACCRUED_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_ACCRUED_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_ACCRUED_UKM_CODE"));

			bean.setGrpAccrued(newEmptyItem(kmk, hkm, ukm));

			// グループ用途別消費税
			bean.setGrpInterestDueTax(newEmptyTax(Util.avoidNull(rs.getString("GRP_TAX_DUE_CODE"))));
			bean.setGrpInterestEarnTax(newEmptyTax(Util.avoidNull(rs.getString("GRP_TAX_EARN_CODE"))));
			bean.setGrpCloseInterestDueTax(newEmptyTax(Util.avoidNull(rs.getString("GRP_CLOSE_TAX_DUE_CODE"))));
			bean.setGrpCloseInterestEarnTax(newEmptyTax(Util.avoidNull(rs.getString("GRP_CLOSE_TAX_EARN_CODE"))));

			// The group counterpart flags and codes are read like the own-company ones, and their
			// codes are kept even when the flag is 0.
			bean.setUseGrpPartnerType(BooleanUtil.toBoolean(rs.getInt("GRP_AIT_KMK_KBN")));
			kmk = Util.avoidNullNT(rs.getString("GRP_AIT_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_AIT_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_AIT_UKM_CODE"));

			bean.setUseGrpPartnerItem(newEmptyItem(kmk, hkm, ukm));

			bean.setUseGrpRepayPartnerType(BooleanUtil.toBoolean(rs.getInt("GRP_REP_AIT_KMK_KBN")));
			kmk = Util.avoidNullNT(rs.getString("GRP_REP_AIT_KMK_CODE"));
			hkm = Util.avoidNullNT(rs.getString("GRP_REP_AIT_HKM_CODE"));
			ukm = Util.avoidNullNT(rs.getString("GRP_REP_AIT_UKM_CODE"));

			bean.setUseGrpRepayPartnerItem(newEmptyItem(kmk, hkm, ukm));
		}

		// The bean is returned with codes only; setupPurpose is the step that fetches the related
		// records.
		return bean;
	}

	/**
	 * 生成した科目に対する品目クラスを取得
	 * 
	 * @param kmk
	 * @param hkm
	 * @param ukm
	 * @return Item
	 */
	protected Item newEmptyItem(String kmk, String hkm, String ukm) {
		// The Item always carries the account code, even when it is null or empty; no master data
		// is read here.
		Item item = new Item();
		item.setCode(kmk);

		// The detail code is checked first because here a DetailItem is attached only through a
		// SubItem. For example, 100, 10, 1 gives Item 100, then SubItem 10, then DetailItem 1,
		// while 100, 10 with an empty detail code gives Item 100 with SubItem 10 and no detail. A
		// detail code with an empty sub-account code still creates the SubItem, holding that empty
		// code.
		if (!Util.isNullOrEmpty(ukm)) {
			SubItem subItem = new SubItem();
			subItem.setCode(hkm);
			DetailItem detailItem = new DetailItem();
			detailItem.setCode(ukm);
			subItem.setDetailItem(detailItem);
			item.setSubItem(subItem);
		} else if (!Util.isNullOrEmpty(hkm)) {
			// When both the sub and detail codes are empty, this method attaches no SubItem at
			// all.
			SubItem subItem = new SubItem();
			subItem.setCode(hkm);
			item.setSubItem(subItem);

		}

		return item;
	}

	/**
	 * 生成したコードに対する消費税クラスを取得
	 * 
	 * @param code
	 * @return ConsumptionTax
	 */
	protected ConsumptionTax newEmptyTax(String code) {
		// Only the code is set here; getTax later supplies the company code and the master values.
		ConsumptionTax tax = new ConsumptionTax();
		tax.setCode(code);

		return tax;
	}

	/**
	 * 出力用の用途マスタ情報を取得します。
	 * 
	 * @param condition 検索条件
	 * @exception TException
	 * @return 出力対象ByteArray
	 */
	@Override
	public byte[] getExcel(PurposeSearchCondition condition) throws TException {
		// getExcel calls getAdvanced, so every row is fully set up first, which can mean many
		// manager lookups for a large search.
		List<Purpose> list = getAdvanced(condition);

		if (list != null && !list.isEmpty()) {
			// The layout takes its language from the current user.
			PurposeExcel layout = new PurposeExcel(getUser().getLanguage());
			byte[] data = layout.getExcel(list);

			return data;
		}

		// An empty search returns null instead of a byte array, so callers must handle null.
		return null;
	}
}
