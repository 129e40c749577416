/*
 * Turns a dom4j XML reply from a property-search service into nested value objects: Searchresults
 * reads message and response, Response builds one Result per child of results, and each Result
 * carries a Zestimate with its ValuationRange. Each constructor takes its own element and looks up
 * named children. A missing child or blank text leaves the field null instead of failing, and
 * Lombok @Data supplies the accessors.
 */
package com.valneria.common.ui;

import cn.hutool.core.collection.CollectionUtil;

import com.valneria.common.tools.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从Zillow拿到的房子的详细信息
 */
@Data
public class Zillow {
	/**
	 * Used only to log dates that fail to parse.
	 */
	private static final Logger log = LoggerFactory.getLogger(Zillow.class);

	/**
	 * Zestimate: the estimated market value of a home, read from the "zestimate" element.
	 */
	@Data
	public static class Zestimate{
		private Integer amount;
		private Date lastUpdated;
		private ValuationRange valuationRange;
		private Integer percentile;
		public Zestimate(Element element) {
			Element amountEle = element.element("amount");
			Element lastUpdatedEle = element.element("last-updated");
			Element valuationRangeEle = element.element("valuationRange");
			Element percentileEle = element.element("percentile");
			if(amountEle!=null) {
				String amountStr = amountEle.getText();
				if(StringUtils.isNotBlank(amountStr)) {
					// Non-numeric text throws NumberFormatException out of the constructor, unlike
					// a bad date.
					amount = Integer.valueOf(amountStr);
				}
			}
			if(lastUpdatedEle!=null) {
				String lastUpdatedStr = lastUpdatedEle.getText();
				if(StringUtils.isNotBlank(lastUpdatedStr)) {
					// A parse failure is logged and leaves lastUpdated null, so percentile and the
					// range are still read.
					try {
						lastUpdated = DateUtil.str2Date(lastUpdatedStr);
					} catch (Exception e) {
						log.error("",e);
					}
				}
			}
			if(valuationRangeEle!=null) {
				valuationRange = new ValuationRange(valuationRangeEle);
			}
			if(percentileEle!=null) {
				String percentileStr = percentileEle.getText();
				if(StringUtils.isNotBlank(percentileStr)) {
					percentile = Integer.valueOf(percentileStr);
				}
			}
		}
	}

	/**
	 * Expected range of estimated value.
	 */
	@Data
	public static class ValuationRange{
		private Integer low;
		private Integer high;
		public ValuationRange(Element element) {
			Element lowEle = element.element("low");
			if(lowEle!=null) {
				String lowStr = lowEle.getText();
				if(StringUtils.isNotBlank(lowStr)) {
					// For example, "250000" becomes 250000, while blank text keeps low null; high
					// follows the same rule.
					low = Integer.valueOf(lowStr);
				}
			}
			Element highEle = element.element("high");
			if(highEle!=null) {
				String highStr = highEle.getText();
				if(StringUtils.isNotBlank(highStr)) {
					high = Integer.valueOf(highStr);
				}
			}
		}
	}

	@Data
	public static class Result{
		private Zestimate zestimate;
		public Result(Element element) {
			Element zestimateEle = element.element("zestimate");
			if(zestimateEle != null) {
				zestimate = new Zestimate(zestimateEle);
			}
		}
	}

	@Data
	public static class Searchresults{
		private Message message;
		private Response response;
		public Searchresults(Element element) {
			Element messageEle = element.element("message");
			Element responseEle = element.element("response");
			if(messageEle!=null) {
				message = new Message(messageEle);
			}
			if(responseEle!=null) {
				response = new Response(responseEle);
			}
		}
	}

	@Data
	public static class Message{
		private String text;
		private Integer code;
		public Message(Element element) {
			Element textEle = element.element("text");
			Element codeEle = element.element("code");
			if(textEle!=null) {
				// Text is kept as-is, even when empty, whereas a blank code stays null.
				text = textEle.getText();
			}
			if(codeEle!=null) {
				String codeStr = codeEle.getText();
				if(StringUtils.isNotBlank(codeStr)) {
					code = Integer.valueOf(codeStr);
				}
			}
		}
	}

	@Data
	public static class Response{
		private List<Result> results;
		public Response(Element element) {
			Element resultsEle = element.element("results");
			if(resultsEle!=null) {
				// Every child element counts, whatever its name, so each one becomes a Result.
				List<Element> resultEles = resultsEle.elements();
				if(CollectionUtil.isNotEmpty(resultEles)) {
					// With no children, results stays null rather than an empty list.
					results = new ArrayList<>();
					for(Element resultEle : resultEles) {
						results.add(new Result(resultEle));
					}
				}
			}
		}
	}
}
