package jp.co.zaltefen.trans2.pc.model.segment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/*
 * Segment1データ管理
 */
public interface Segment1Manager
{

	/**
	 * 検索
	 * 
	 * @param condition 検索条件
	 * @return Segment1コレクション
	 * @throws TException
	 */
	public List<Segment1> get(Segment1SearchCondition condition) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean Segment1
	 * @throws TException
	 */
	public void entry(Segment1 bean) throws TException;

	/**
	 * 更新
	 * 
	 * @param bean Segment1
	 * @throws TException
	 */
	public void modify(Segment1 bean) throws TException;

	/**
	 * 削除
	 * 
	 * @param bean Segment1
	 * @throws TException
	 */
	public void delete(Segment1 bean) throws TException;
}
