// Stand-in for ksoap2 (not on Maven Central): only the members this project calls.
package org.ksoap2.serialization;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SOAP 1.1 envelope: writes the outgoing SoapObject as the Body's call element (properties as unqualified child
 * elements, strings typed xsd:string) and reads the response Body back.
 */
public class SoapSerializationEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** 110 for SOAP 1.1, the only version written here. */
    public final int version;
    public Object bodyOut;
    public Object bodyIn;
    private String fault;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The first value inside the response element (…Response/…Result), or the response element's own text when it
     * has no child. A SOAP Fault is thrown as an IOException carrying its faultstring.
     */
    public Object getResponse() throws IOException {
        if (fault != null) throw new IOException(fault);
        if (bodyIn instanceof SoapObject) {
            SoapObject response = (SoapObject) bodyIn;
            return response.propertyValues.isEmpty() ? null : response.propertyValues.get(0);
        }
        return bodyIn;
    }

    public byte[] createRequestData() throws IOException {
        SoapObject call = (SoapObject) bodyOut;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("i", XSI);
        xml.setPrefix("d", XSD);
        xml.setPrefix("v", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Header").endTag(ENV, "Header");
        xml.startTag(ENV, "Body");
        xml.setPrefix("n0", call.namespace);
        xml.startTag(call.namespace, call.name);
        for (int i = 0; i < call.propertyNames.size(); i++) {
            Object value = call.propertyValues.get(i);
            xml.startTag("", call.propertyNames.get(i));
            if (value == null) {
                xml.attribute(XSI, "nil", "true");
            } else {
                if (value instanceof String) xml.attribute(XSI, "type", "d:string");
                xml.text(String.valueOf(value));
            }
            xml.endTag("", call.propertyNames.get(i));
        }
        xml.endTag(call.namespace, call.name);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
        return out.toByteArray();
    }

    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            event = parser.next();
        }
        if (event == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("No SOAP Body in the response");
        fault = null;
        bodyIn = null;
        if (parser.nextTag() != XmlPullParser.START_TAG) return; // empty Body
        boolean isFault = "Fault".equals(parser.getName());
        Object body = readValue(parser);
        if (isFault) {
            Object text = body instanceof SoapObject ? ((SoapObject) body).getProperty("faultstring") : null;
            fault = String.valueOf(text != null ? text : body);
        } else {
            bodyIn = body;
        }
    }

    /** At a start tag: a SoapObject when the element has child elements, else a SoapPrimitive of its text. */
    private static Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        StringBuilder text = new StringBuilder();
        SoapObject complex = null;
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (complex == null) complex = new SoapObject(namespace, name);
                complex.addProperty(parser.getName(), readValue(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of the response");
            }
        }
        return complex != null ? complex : new SoapPrimitive(nil ? null : text.toString());
    }
}
