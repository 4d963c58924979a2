/*
 * Reads, checks and writes the control master row (TC_CTL_MST) for one company code. Each public
 * method gets its own connection from DBUtil, builds SQL with SQLCreator by passing each value
 * alongside its ? placeholder, wraps any exception in TException and closes the connection in
 * finally. get(String) builds a condition through getSearchCondition and hands it to
 * get(condition), which fills a new bean through mapping. entry replaces the row by deleting it
 * and then inserting it again, choosing the registration and update timestamps by whether the bean
 * already carries an input date.
 */
package jp.co.zaltefen.trans2.tc.model.tccontrol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

public class TCControlManagerImpl extends TModel implements TCControlManager {

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager#get(jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlSearchCondition)
	 */
	@Override
	public TCControl get(TCControlSearchCondition condition) throws TException {
		
		Connection conn = DBUtil.getConnection();
		
        TCControl bean = new TCControl();

        // The company code is copied from the condition, not from the row, so the bean carries it
        // even when no row matches.
        bean.setCompanyCode(condition.getCompanyCode());
        
		try {
		
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  ctl.KAI_CODE ");
			sql.add(" ,ctl.VSL_REFER "); 
			sql.add(" ,ctl.INP_DATE ");
			
			sql.add(" FROM");
			sql.add(" TC_CTL_MST ctl");
			
			//独自where句
			sql.add(" WHERE ctl.KAI_CODE = ? ", condition.getCompanyCode());
			
			// ステートメントを取得します。
			Statement statement = DBUtil.getStatement(conn);
			
			// 検索を実行します。
			ResultSet rs = DBUtil.select(statement, sql);
			
			// If several rows match, each one overwrites the last, so the final row wins. If none
			// match, the bean keeps vesselType 0 and a null input date.
			while (rs.next()) {
			
			    mapping(rs, bean);
			}
			
			// ResultSetを閉じます。
			DBUtil.close(rs);
			
			// Statementを閉じます。
			DBUtil.close(statement);
	
			return bean;
			
		} catch (Exception e) {
			
			throw new TException(e);
			
		} finally {
			
			// DB切断
			DBUtil.close(conn);
		}
	}
	
    /**
     * ResultSetの各レコードから値を抽出しJavabeanにセットする。
     * 
     * @param rs ResultSet
     * @param bean コントロール情報
     * @return JavaBeansにセットした値
     * @throws Exception ResultSetからの取得時に例外が発生した場合
     */
	protected TCControl mapping(ResultSet rs, TCControl bean) throws Exception {
    	
    	// Only the vessel type and input date are read, so updDate, prgId and usrId stay unset on
    	// beans returned by get.
    	bean.setVesselType(rs.getInt("VSL_REFER"));
    	bean.setInpDate(rs.getDate("INP_DATE"));
    	
        return bean;
    }

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager#isExist(java.lang.String)
	 */
	@Override
	public boolean isExist(String companyCode) throws TException {

		Connection conn = DBUtil.getConnection();
		
		boolean isExist = false;
		
		try {
			
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  COUNT(ctl.KAI_CODE) ");
	
			sql.add(" FROM TC_CTL_MST ctl ");
	
			sql.add(" WHERE 1 = 1 ");
			
			sql.add(" AND KAI_CODE = ?", companyCode);
		
			// ステートメントを取得します。
			Statement statement = DBUtil.getStatement(conn);
	
			// 検索を実行します。
			ResultSet rs = DBUtil.select(statement, sql);
	
			// COUNTは常に1行返すため、件数で判定する
			while (rs.next()) {
				isExist = rs.getInt(1) > 0;
			}
	
			// ResultSetを閉じます。
			DBUtil.close(rs);
	
			// Statementを閉じます。
			DBUtil.close(statement);
	
			return isExist;
	
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager#entry(jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl)
	 */
	@Override
	public TCControl entry(TCControl bean) throws TException {
		Connection conn = DBUtil.getConnection();
		try {

			SQLCreator sql = new SQLCreator();
			sql.add("DELETE FROM TC_CTL_MST");
			sql.add(" WHERE KAI_CODE = ? ", bean.getCompanyCode());

			// Deleting first makes entry replace any existing row for the company rather than add
			// a second one for the same code.
			DBUtil.execute(sql);
			sql = new SQLCreator();

			sql.add(" INSERT INTO TC_CTL_MST ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,VSL_REFER ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,UPD_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES (");

			// 会社コード
			sql.add("  ?", bean.getCompanyCode());
			sql.add("  ,?", bean.getVesselType());

			// With no input date the bean is treated as new: it gets the current time as its input
			// date, and UPD_DATE is written as null. Otherwise the existing input date is kept and
			// the current time becomes the update date.
			if (Util.isNullOrEmpty(bean.getInpDate())) {

				bean.setInpDate(getNow());
				sql.addYMDHMS("  ,?", getNow());
				sql.addYMDHMS("  ,?", null);

			} else {

				bean.setUpdDate(getNow());

				sql.addYMDHMS("  ,?", bean.getInpDate());
				sql.addYMDHMS("  ,?", getNow());
			}

			// The program and user codes come from the inherited getProgramCode and getUserCode,
			// not from the bean's prgId and usrId fields.
			sql.add("  ,?", getProgramCode());
			sql.add("  ,?", getUserCode());

			sql.add(")");

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// The same bean the caller passed in is returned, with inpDate or updDate set as above.
		return bean;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager#get(java.lang.String)
	 */
	@Override
	public TCControl get(String companyCode) throws TException {
		TCControlSearchCondition condition = getSearchCondition();
        condition.setCompanyCode(companyCode);

        return get(condition);
	}

	/**
     * @return TCControlSearchCondition
     */
    protected TCControlSearchCondition getSearchCondition() {
        // A protected factory, so a subclass can supply its own condition type for get(String).
        return new TCControlSearchCondition();
    }
}
