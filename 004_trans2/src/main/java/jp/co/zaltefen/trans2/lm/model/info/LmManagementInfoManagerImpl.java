/*
 * Looks up one company row and, for each of six code slots filled in on the condition, the code
 * and name from that slot's master table, then tests whether filled codes have names. get builds a
 * single SELECT whose columns and joins depend on which condition codes are non-empty, runs it,
 * and turns the row into a bean through mapping. checkEntity works on such a bean and throws at
 * the first slot holding a code but no name.
 */
package jp.co.zaltefen.trans2.lm.model.info;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Km情報マネージャ実装クラス
 */
public class LmManagementInfoManagerImpl extends TModel implements LmManagementInfoManager {

	@Override
	public LmManagementInfo get(LmManagementInfoCondition condition) throws TException {

		// The connection is taken before the try so the finally block can close it on success and
		// on failure alike.
		Connection conn = DBUtil.getConnection();
		// A bean with every field null is returned when no company row matches, so callers get an
		// empty bean rather than null.
		LmManagementInfo bean = new LmManagementInfo();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			// The trailing comma is needed because every slot below appends two more columns after
			// this one.
			sql.add("	cmp.KAI_CODE,");

			// コード:Km1コード & 名称:Km1
			if (!Util.isNullOrEmpty(condition.getMana1_code())) {
				sql.add("	knr1.KNR_CODE_1,");
				sql.add("	knr1.KNR_NAME_1,");
			} else {
				// An empty-string literal under the same alias keeps KNR_CODE_1 and KNR_NAME_1 in
				// the result, so mapping can read them by name even when slot 1 is not queried;
				// the other slots follow the same pattern.
				sql.add("	'' KNR_CODE_1,");
				sql.add("	'' KNR_NAME_1,");
			}

			// コード:Km2コード & 名称:Km2
			if (!Util.isNullOrEmpty(condition.getMana2_code())) {
				sql.add("	knr2.KNR_CODE_2,");
				sql.add("	knr2.KNR_NAME_2,");
			} else {
				sql.add("	'' KNR_CODE_2,");
				sql.add("	'' KNR_NAME_2,");
			}

			// コード:Km3コード & 名称:Km3
			if (!Util.isNullOrEmpty(condition.getMana3_code())) {
				sql.add("	knr3.KNR_CODE_3,");
				sql.add("	knr3.KNR_NAME_3,");
			} else {
				sql.add("	'' KNR_CODE_3,");
				sql.add("	'' KNR_NAME_3,");
			}

			// コード:Km4コード & 名称:Km4
			if (!Util.isNullOrEmpty(condition.getMana4_code())) {
				sql.add("	knr4.KNR_CODE_4,");
				sql.add("	knr4.KNR_NAME_4,");
			} else {
				sql.add("	'' KNR_CODE_4,");
				sql.add("	'' KNR_NAME_4,");
			}

			// コード:Km5コード & 名称:Km5
			if (!Util.isNullOrEmpty(condition.getMana5_code())) {
				sql.add("	knr5.KNR_CODE_5,");
				sql.add("	knr5.KNR_NAME_5,");
			} else {
				sql.add("	'' KNR_CODE_5,");
				sql.add("	'' KNR_NAME_5,");
			}

			// コード:Km6コード & 名称:Km6
			if (!Util.isNullOrEmpty(condition.getMana6_code())) {
				sql.add("	knr6.KNR_CODE_6,");
				// Slot 6 ends without a comma in both branches because FROM comes next; a comma
				// here would break the SQL.
				sql.add("	knr6.KNR_NAME_6");
			} else {
				sql.add("	'' KNR_CODE_6,");
				sql.add("	'' KNR_NAME_6");
			}

			sql.add("FROM CMP_MST cmp");

			// コード:Km1コード & 名称:Km1
			if (!Util.isNullOrEmpty(condition.getMana1_code())) {
				// A left outer join keeps the company row even when no KNR1_MST row has the
				// requested code; in that case both slot 1 columns come back null.
				sql.add("LEFT OUTER JOIN KNR1_MST knr1");
				sql.add("ON cmp.KAI_CODE = knr1.KAI_CODE");
				// The requested code is passed with the placeholder text rather than written into
				// the SQL string.
				sql.add("AND knr1.KNR_CODE_1 = ?", condition.getMana1_code());
			}

			// コード:Km2コード & 名称:Km2
			if (!Util.isNullOrEmpty(condition.getMana2_code())) {
				sql.add("LEFT OUTER JOIN KNR2_MST knr2");
				sql.add("ON cmp.KAI_CODE = knr2.KAI_CODE");
				sql.add("AND knr2.KNR_CODE_2 = ?", condition.getMana2_code());
			}

			// コード:Km3コード & 名称:Km3
			if (!Util.isNullOrEmpty(condition.getMana3_code())) {
				sql.add("LEFT OUTER JOIN KNR3_MST knr3");
				sql.add("ON cmp.KAI_CODE = knr3.KAI_CODE");
				sql.add("AND knr3.KNR_CODE_3 = ?", condition.getMana3_code());
			}

			// コード:Km4コード & 名称:Km4
			if (!Util.isNullOrEmpty(condition.getMana4_code())) {
				sql.add("LEFT OUTER JOIN KNR4_MST knr4");
				sql.add("ON cmp.KAI_CODE = knr4.KAI_CODE");
				sql.add("AND knr4.KNR_CODE_4 = ?", condition.getMana4_code());
			}

			// コード:Km5コード & 名称:Km5
			if (!Util.isNullOrEmpty(condition.getMana5_code())) {
				sql.add("LEFT OUTER JOIN KNR5_MST knr5");
				sql.add("ON cmp.KAI_CODE = knr5.KAI_CODE");
				sql.add("AND knr5.KNR_CODE_5 = ?", condition.getMana5_code());
			}

			// コード:Km6コード & 名称:Km6
			if (!Util.isNullOrEmpty(condition.getMana6_code())) {
				sql.add("LEFT OUTER JOIN KNR6_MST knr6");
				sql.add("ON cmp.KAI_CODE = knr6.KAI_CODE");
				sql.add("AND knr6.KNR_CODE_6 = ?", condition.getMana6_code());
			}

			// Only the company code filters the row; without it every company in CMP_MST would be
			// returned.
			sql.add("WHERE cmp.KAI_CODE = ?", condition.getCompany());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// If several rows come back, each one replaces the bean, so only the last row is
			// returned.
			while (rs.next()) {
				bean = this.mapping(rs);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return bean;
		} catch (Exception e) {
			// Any failure, whether in building the query, the database call or the mapping,
			// reaches the caller as a TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Slots are tested in order 1 to 6, so at most one error is raised. For example, with code
	 * "A1" and an empty name in slot 2, the message holds the company label and code, then the
	 * slot 2 label and "[A1]".
	 */
	@Override
	public void checkEntity(LmManagementInfo bean) throws TException {

		// Km1 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana1_code()) && Util.isNullOrEmpty(bean.getMana1_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01025") + "[" + bean.getMana1_code() + "]" });
		}

		// Km2 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana2_code()) && Util.isNullOrEmpty(bean.getMana2_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01027") + "[" + bean.getMana2_code() + "]" });
		}

		// Km3 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana3_code()) && Util.isNullOrEmpty(bean.getMana3_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01029") + "[" + bean.getMana3_code() + "]" });
		}

		// Km4 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana4_code()) && Util.isNullOrEmpty(bean.getMana4_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01031") + "[" + bean.getMana4_code() + "]" });
		}

		// Km5 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana5_code()) && Util.isNullOrEmpty(bean.getMana5_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01033") + "[" + bean.getMana5_code() + "]" });
		}

		// Km6 | コードが入力済みで名称が取得できない場合エラー
		if (!Util.isNullOrEmpty(bean.getMana6_code()) && Util.isNullOrEmpty(bean.getMana6_name())) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + bean.getCompany() + "] "
					+ getWord("C01035") + "[" + bean.getMana6_code() + "]" });
		}
	}

	/**
	 * ResultSetから情報をマッピングする<br>
	 * 全カラム取得を期待しているため、一部カラムのみを取得している場合は、個々で構築すること
	 * 
	 * @param rs ResultSet
	 * @return データBean
	 * @throws Exception
	 */
	protected LmManagementInfo mapping(ResultSet rs) throws Exception {

		// Columns are read by name, so the query must return all thirteen aliases; get supplies ''
		// columns for the unqueried slots to meet this.
		LmManagementInfo info = new LmManagementInfo();
		info.setCompany(rs.getString("KAI_CODE"));
		info.setMana1_code(rs.getString("KNR_CODE_1"));
		info.setMana1_name(rs.getString("KNR_NAME_1"));
		info.setMana2_code(rs.getString("KNR_CODE_2"));
		info.setMana2_name(rs.getString("KNR_NAME_2"));
		info.setMana3_code(rs.getString("KNR_CODE_3"));
		info.setMana3_name(rs.getString("KNR_NAME_3"));
		info.setMana4_code(rs.getString("KNR_CODE_4"));
		info.setMana4_name(rs.getString("KNR_NAME_4"));
		info.setMana5_code(rs.getString("KNR_CODE_5"));
		info.setMana5_name(rs.getString("KNR_NAME_5"));
		info.setMana6_code(rs.getString("KNR_CODE_6"));
		info.setMana6_name(rs.getString("KNR_NAME_6"));

		return info;
	}
}
