package jp.co.zaltefen.trans2.ar.model.accept.swift.mt.mt9xx;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.ar.model.accept.swift.SwiftMessage;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field20;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field25;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field28C;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field60F;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field61;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field62F;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field64;
import jp.co.zaltefen.trans2.ar.model.accept.swift.field.Field86;

/**
 * MT940 customer statement message: the fields of its text block. A tag that the message lacks
 * gives null (a list: empty).
 */
public class MT940 {

	/** Message */
	protected SwiftMessage sm;

	/**
	 * @param sm message
	 */
	public MT940(SwiftMessage sm) {
		this.sm = sm;
	}

	public Field20 getField20() {
		String v = sm.getTagValue("20");
		return v == null ? null : new Field20(v);
	}

	public Field25 getField25() {
		String v = sm.getTagValue("25");
		return v == null ? null : new Field25(v);
	}

	public Field28C getField28C() {
		String v = sm.getTagValue("28C");
		return v == null ? null : new Field28C(v);
	}

	public Field60F getField60F() {
		String v = sm.getTagValue("60F");
		return v == null ? null : new Field60F(v);
	}

	public List<Field61> getField61() {
		List<Field61> list = new ArrayList<Field61>();
		for (String v : sm.getTagValues("61")) {
			list.add(new Field61(v));
		}
		return list;
	}

	public List<Field86> getField86() {
		List<Field86> list = new ArrayList<Field86>();
		for (String v : sm.getTagValues("86")) {
			list.add(new Field86(v));
		}
		return list;
	}

	public Field62F getField62F() {
		String v = sm.getTagValue("62F");
		return v == null ? null : new Field62F(v);
	}

	public Field64 getField64() {
		String v = sm.getTagValue("64");
		return v == null ? null : new Field64(v);
	}
}
