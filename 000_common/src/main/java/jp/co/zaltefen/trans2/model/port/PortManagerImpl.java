package jp.co.zaltefen.trans2.model.port;

import jp.co.zaltefen.trans2.model.TModel;

/** PortManagerImpl */
public class PortManagerImpl extends TModel implements PortManager {
}
