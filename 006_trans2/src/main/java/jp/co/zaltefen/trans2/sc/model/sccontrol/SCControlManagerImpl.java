/*
 * Reads and writes one row per company code in SC_CTL_MST and maps its columns onto an SCControl
 * bean. Lookups flow from get(String) through a search condition into get(condition), which runs a
 * SELECT left-joined to SZEI_MST for the tax name and turns the row into a bean via the
 * overridable mapping. entry chooses between insert and modify depending on isExist, stamping the
 * input or update date first. getIncludeItemInfo builds on get and adds ItemManager lookups for
 * six account code groups. Each database method opens its own connection, closes it in finally and
 * wraps failures inside the try in TException.
 */
package jp.co.zaltefen.trans2.sc.model.sccontrol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 統合管理マスタのコンポーネントクラス
 */
public class SCControlManagerImpl extends TModel implements SCControlManager {

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager#get(jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlSearchCondition)
	 */
	@Override
	public SCControl get(SCControlSearchCondition condition) throws TException {

		// The connection is obtained before the try, so anything getConnection throws escapes
		// unwrapped; once inside the try, the finally closes it on every exit path.
		Connection conn = DBUtil.getConnection();

		// 戻り値
		SCControl bean = createEntity();
		// Default result when no row matches: a fresh entity holding only the requested company
		// code, so with the base createEntity callers get a non-null bean even when the table has
		// nothing for that company.
		bean.setCompanyCode(condition.getCompanyCode());

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  scc.KAI_CODE ");
			sql.add(" ,scc.VESSEL_LINK_KBN ");
			sql.add(" ,scc.AP_KMK_CODE ");
			sql.add(" ,scc.AP_HKM_CODE ");
			sql.add(" ,scc.AP_UKM_CODE ");
			sql.add(" ,scc.MNG_KMK_CODE ");
			sql.add(" ,scc.MNG_HKM_CODE ");
			sql.add(" ,scc.MNG_UKM_CODE ");
			sql.add(" ,scc.CHR_KMK_CODE ");
			sql.add(" ,scc.CHR_HKM_CODE ");
			sql.add(" ,scc.CHR_UKM_CODE ");
			sql.add(" ,scc.NON_REC_KMK_CODE ");
			sql.add(" ,scc.NON_REC_HKM_CODE ");
			sql.add(" ,scc.NON_REC_UKM_CODE ");
			sql.add(" ,scc.NON_PAY_KMK_CODE ");
			sql.add(" ,scc.NON_PAY_HKM_CODE ");
			sql.add(" ,scc.NON_PAY_UKM_CODE ");
			sql.add(" ,scc.ADJ_PAY_KMK_CODE ");
			sql.add(" ,scc.ADJ_PAY_HKM_CODE ");
			sql.add(" ,scc.ADJ_PAY_UKM_CODE ");
			sql.add(" ,scc.ZEI_CODE ");
			sql.add(" ,zei.ZEI_NAME_S ");
			sql.add(" ,scc.INP_DATE ");
			sql.add(" ,scc.UPD_DATE ");
			sql.add(" FROM SC_CTL_MST scc");
			// LEFT JOIN keeps the control row even when ZEI_CODE is null or has no match in
			// SZEI_MST, in which case ZEI_NAME_S comes back null; joining on KAI_CODE as well
			// limits tax names to the same company.
			sql.add("LEFT JOIN SZEI_MST zei ON  scc.KAI_CODE = zei.KAI_CODE");
			sql.add("                       AND scc.ZEI_CODE = zei.ZEI_CODE");
			// The company code is bound to the placeholder rather than concatenated into the SQL
			// text.
			sql.add(" WHERE scc.KAI_CODE = ? ", condition.getCompanyCode());

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Each row replaces bean, so if several rows share the code the last one read is
			// returned; with zero rows the default built above is kept.
			while (rs.next()) {
				bean = mapping(rs);
			}
			DBUtil.close(rs);

			DBUtil.close(statement);

			return bean;
		} catch (Exception e) {
			// Any failure in building, running or mapping the query surfaces as TException, the
			// only checked exception these interface methods declare.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager#get(java.lang.String)
	 */
	@Override
	public SCControl get(String companyCode) throws TException {

		// Routes through the overridable factory, so a subclass supplying its own condition type
		// still ends up in get(condition).
		SCControlSearchCondition condition = createSearchCondition();
		condition.setCompanyCode(companyCode);

		return get(condition);

	}

	/**
	 * 会社コードに該当するデータの存在有無
	 * 
	 * @param companyCode
	 * @return 存在有無
	 * @throws TException
	 */
	@Override
	public boolean isExist(String companyCode) throws TException {

		Connection conn = DBUtil.getConnection();

		boolean isExist = false;

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT KAI_CODE  ");
			sql.add(" FROM SC_CTL_MST ");
			sql.add(" WHERE 1 = 1 ");
			// "WHERE 1 = 1" lets every real condition begin with AND in the same way.
			sql.add(" AND KAI_CODE = ?", companyCode);

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Only whether at least one row exists matters; the first row sets the flag and later
			// rows change nothing, while zero rows leave it false.
			while (rs.next()) {

				isExist = true;

			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return isExist;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * サブクラスでマッピングを変更したい場合に使用します
	 * 
	 * @param rs
	 * @return エンティティ
	 * @throws Exception
	 */
	protected SCControl mapping(ResultSet rs) throws Exception {

		// The column names read here must match the SELECT list in get; a subclass that overrides
		// this while widening the query has to keep the two aligned.
		SCControl bean = createEntity();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		// getInt returns 0 when VESSEL_LINK_KBN is SQL NULL, so a null column and a stored 0 look
		// the same on the bean.
		bean.setVesselType(rs.getInt("VESSEL_LINK_KBN"));
		bean.setApKmkCode(rs.getString("AP_KMK_CODE"));
		bean.setApHkmCode(rs.getString("AP_HKM_CODE"));
		bean.setApUkmCode(rs.getString("AP_UKM_CODE"));
		bean.setManagerKmkCode(rs.getString("MNG_KMK_CODE"));
		bean.setManagerHkmCode(rs.getString("MNG_HKM_CODE"));
		bean.setManagerUkmCode(rs.getString("MNG_UKM_CODE"));
		bean.setChartererKmkCode(rs.getString("CHR_KMK_CODE"));
		bean.setChartererHkmCode(rs.getString("CHR_HKM_CODE"));
		bean.setChartererUkmCode(rs.getString("CHR_UKM_CODE"));
		bean.setNonReceiveKmkCode(rs.getString("NON_REC_KMK_CODE"));
		bean.setNonReceiveHkmCode(rs.getString("NON_REC_HKM_CODE"));
		bean.setNonReceiveUkmCode(rs.getString("NON_REC_UKM_CODE"));
		bean.setNonPaymentKmkCode(rs.getString("NON_PAY_KMK_CODE"));
		bean.setNonPaymentHkmCode(rs.getString("NON_PAY_HKM_CODE"));
		bean.setNonPaymentUkmCode(rs.getString("NON_PAY_UKM_CODE"));
		bean.setAdjPaymentKmkCode(rs.getString("ADJ_PAY_KMK_CODE"));
		bean.setAdjPaymentHkmCode(rs.getString("ADJ_PAY_HKM_CODE"));
		bean.setAdjPaymentUkmCode(rs.getString("ADJ_PAY_UKM_CODE"));
		bean.setTaxCode(rs.getString("ZEI_CODE"));
		// ZEI_NAME_S exists only through the join in get; the table itself stores just ZEI_CODE,
		// which is why insert and modify never write a tax name.
		bean.setTaxName(rs.getString("ZEI_NAME_S"));
		bean.setInpDate(rs.getDate("INP_DATE"));
		bean.setUpdDate(rs.getDate("UPD_DATE"));

		return bean;
	}

	/**
	 * 保有しているエンティティのインスタンス作成
	 * 
	 * @return インスタンス
	 */
	protected SCControl createEntity() {
		// Single factory used by get and mapping, letting a subclass return its own SCControl
		// subtype everywhere.
		return new SCControl();
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager#entry(jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl)
	 */
	@Override
	public void entry(SCControl bean) throws TException {

		// 統合管理マスタが存在しない場合はinsert
		if (!isExist(getCompanyCode())) {
			// 登録日
			bean.setInpDate(getNow());
			// On this path only the input date is stamped; insert writes UPD_DATE as null whatever
			// the bean holds.
			insert(bean);
		} else {
			// 更新日
			bean.setUpdDate(getNow());
			// On this path only the update date is stamped; modify never writes INP_DATE, so the
			// registration date from the insert stays.
			modify(bean);
		}

	}

	/**
	 * 統合管理マスタテーブルへのinsert
	 * 
	 * @param bean
	 * @return エンティティ
	 */
	public SCControl insert(SCControl bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO SC_CTL_MST ( ");
			sql.add("  KAI_CODE ");
			sql.add(" ,VESSEL_LINK_KBN ");
			sql.add(" ,AP_KMK_CODE ");
			sql.add(" ,AP_HKM_CODE ");
			sql.add(" ,AP_UKM_CODE ");
			sql.add(" ,MNG_KMK_CODE ");
			sql.add(" ,MNG_HKM_CODE ");
			sql.add(" ,MNG_UKM_CODE ");
			sql.add(" ,CHR_KMK_CODE ");
			sql.add(" ,CHR_HKM_CODE ");
			sql.add(" ,CHR_UKM_CODE ");
			sql.add(" ,NON_REC_KMK_CODE ");
			sql.add(" ,NON_REC_HKM_CODE ");
			sql.add(" ,NON_REC_UKM_CODE ");
			sql.add(" ,NON_PAY_KMK_CODE ");
			sql.add(" ,NON_PAY_HKM_CODE ");
			sql.add(" ,NON_PAY_UKM_CODE ");
			sql.add(" ,ADJ_PAY_KMK_CODE ");
			sql.add(" ,ADJ_PAY_HKM_CODE ");
			sql.add(" ,ADJ_PAY_UKM_CODE ");
			sql.add(" ,ZEI_CODE ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,UPD_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES ( ");
			// Values are bound in the same order as the column list: 25 columns pair with 25
			// placeholders, so any new column needs its placeholder at the matching position.
			sql.add("  ?", bean.getCompanyCode());
			sql.add(" ,?", bean.getVesselType());
			sql.add(" ,?", bean.getApKmkCode());
			sql.add(" ,?", bean.getApHkmCode());
			sql.add(" ,?", bean.getApUkmCode());
			sql.add(" ,?", bean.getManagerKmkCode());
			sql.add(" ,?", bean.getManagerHkmCode());
			sql.add(" ,?", bean.getManagerUkmCode());
			sql.add(" ,?", bean.getChartererKmkCode());
			sql.add(" ,?", bean.getChartererHkmCode());
			sql.add(" ,?", bean.getChartererUkmCode());
			sql.add(" ,?", bean.getNonReceiveKmkCode());
			sql.add(" ,?", bean.getNonReceiveHkmCode());
			sql.add(" ,?", bean.getNonReceiveUkmCode());
			sql.add(" ,?", bean.getNonPaymentKmkCode());
			sql.add(" ,?", bean.getNonPaymentHkmCode());
			sql.add(" ,?", bean.getNonPaymentUkmCode());
			sql.add(" ,?", bean.getAdjPaymentKmkCode());
			sql.add(" ,?", bean.getAdjPaymentHkmCode());
			sql.add(" ,?", bean.getAdjPaymentUkmCode());
			sql.add(" ,?", bean.getTaxCode());
			sql.addYMDHMS(" ,?", bean.getInpDate());
			// A new row always starts with a null UPD_DATE; it gets a value only through modify.
			sql.addYMDHMS(" ,?", null);
			// PRG_ID and USR_ID come from this model rather than from the bean, so callers cannot
			// set them through the entity.
			sql.add(" ,?", getProgramCode());
			sql.add(" ,?", getUserCode());
			sql.add(")");

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Returns the same instance that was passed in, with the input date set by entry; nothing
		// is read back from the database.
		return bean;

	}

	/**
	 * 統合管理マスタテーブルへのupdate
	 * 
	 * @param bean
	 */
	public void modify(SCControl bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" UPDATE SC_CTL_MST SET ");
			// KAI_CODE and INP_DATE are absent from the SET list; the company code only picks the
			// row in WHERE and cannot be changed here.
			sql.add("  VESSEL_LINK_KBN = ?", bean.getVesselType());
			sql.add(" ,AP_KMK_CODE = ?", bean.getApKmkCode());
			sql.add(" ,AP_HKM_CODE = ?", bean.getApHkmCode());
			sql.add(" ,AP_UKM_CODE = ?", bean.getApUkmCode());
			sql.add(" ,MNG_KMK_CODE = ?", bean.getManagerKmkCode());
			sql.add(" ,MNG_HKM_CODE = ?", bean.getManagerHkmCode());
			sql.add(" ,MNG_UKM_CODE = ?", bean.getManagerUkmCode());
			sql.add(" ,CHR_KMK_CODE = ?", bean.getChartererKmkCode());
			sql.add(" ,CHR_HKM_CODE = ?", bean.getChartererHkmCode());
			sql.add(" ,CHR_UKM_CODE = ?", bean.getChartererUkmCode());
			sql.add(" ,NON_REC_KMK_CODE = ?", bean.getNonReceiveKmkCode());
			sql.add(" ,NON_REC_HKM_CODE = ?", bean.getNonReceiveHkmCode());
			sql.add(" ,NON_REC_UKM_CODE = ?", bean.getNonReceiveUkmCode());
			sql.add(" ,NON_PAY_KMK_CODE = ?", bean.getNonPaymentKmkCode());
			sql.add(" ,NON_PAY_HKM_CODE = ?", bean.getNonPaymentHkmCode());
			sql.add(" ,NON_PAY_UKM_CODE = ?", bean.getNonPaymentUkmCode());
			sql.add(" ,ADJ_PAY_KMK_CODE = ?", bean.getAdjPaymentKmkCode());
			sql.add(" ,ADJ_PAY_HKM_CODE = ?", bean.getAdjPaymentHkmCode());
			sql.add(" ,ADJ_PAY_UKM_CODE = ?", bean.getAdjPaymentUkmCode());
			sql.add(" ,ZEI_CODE = ?", bean.getTaxCode());
			sql.addYMDHMS(" ,UPD_DATE = ?", bean.getUpdDate());
			sql.add(" ,PRG_ID = ?", getProgramCode());
			sql.add(" ,USR_ID = ?", getUserCode());
			// This method does not check how many rows were affected, so an unknown company code
			// leaves the table unchanged without raising anything here.
			sql.add(" WHERE KAI_CODE = ?", bean.getCompanyCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * SCControlSearchConditionクラスのインスタンスを生成
	 * 
	 * @return インスタンス
	 */
	protected SCControlSearchCondition createSearchCondition() {
		return new SCControlSearchCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager#getIncludeItemInfo(java.lang.String)
	 */
	@Override
	public SCControl getIncludeItemInfo(String code) throws TException {

		// ベースを取得
		SCControl bean = get(code);

		// 勘定科目の詳細情報を付加
		ItemManager manager = (ItemManager) getComponent(ItemManager.class);
		// Each of the six account groups is resolved with the same company code plus its own three
		// code parts, and the tax code is not looked up; if get found no row, these parts come
		// straight from a fresh entity.
		bean.setApItem(manager.getItem(code, bean.getApKmkCode(), bean.getApHkmCode(), bean.getApUkmCode()));
		bean.setManagerItem(manager.getItem(code, bean.getManagerKmkCode(), bean.getManagerHkmCode(),
			bean.getManagerUkmCode()));
		bean.setChartererItem(manager.getItem(code, bean.getChartererKmkCode(), bean.getChartererHkmCode(),
			bean.getChartererUkmCode()));
		bean.setNonReceiveItem(manager.getItem(code, bean.getNonReceiveKmkCode(), bean.getNonReceiveHkmCode(),
			bean.getNonReceiveUkmCode()));
		bean.setNonPaymentItem(manager.getItem(code, bean.getNonPaymentKmkCode(), bean.getNonPaymentHkmCode(),
			bean.getNonPaymentUkmCode()));
		bean.setAdjPaymentItem(manager.getItem(code, bean.getAdjPaymentKmkCode(), bean.getAdjPaymentHkmCode(),
			bean.getAdjPaymentUkmCode()));

		// Returns the bean from get with the six item fields filled in; the code fields stay
		// exactly as they were read.
		return bean;
	}

}
