package jp.co.zaltefen.trans2.pc.model.segment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/*
 * Segment3データ管理
 */
public interface Segment3Manager
{

	/**
	 * 検索
	 * 
	 * @param condition 検索条件
	 * @return Segment3コレクション
	 * @throws TException
	 */
	public List<Segment3> get(Segment3SearchCondition condition) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean Segment3
	 * @throws TException
	 */
	public void entry(Segment3 bean) throws TException;

	/**
	 * 更新
	 * 
	 * @param bean Segment3
	 * @throws TException
	 */
	public void modify(Segment3 bean) throws TException;

	/**
	 * 削除
	 * 
	 * @param bean Segment3
	 * @throws TException
	 */
	public void delete(Segment3 bean) throws TException;
}
