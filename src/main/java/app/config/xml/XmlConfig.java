/*
 * Loads an XML document from the app's private files, or from its assets when that fails, and
 * turns it into a property map and a list of Item records. parse gets the text through readText
 * and keeps it in content. It then walks the pull-parser events: a start tag followed directly by
 * text becomes a name-to-text property, and each item element is read child by child into an Item
 * that is appended to items. The lookup methods and the title, url, summary and code getters only
 * read what parse fills, so they find nothing until parse has run.
 */
package app.config.xml;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import app.core.common.text.codec.StringDecoder;
import app.core.common.text.codec.StringDecoder2;

    public class XmlConfig
    {
        /**
         * Maps a tag name to the trimmed text right after its start tag. A repeated tag replaces
         * the earlier text, and parse never clears the map, so a second parse merges into the
         * first.
         */
        public HashMap<String, String> properties = new HashMap<String, String>();
        public List<Item> items = new ArrayList<Item>();
        /**
         * Raw text of the last document read; stays null if readText returned null.
         */
        public String content = null;
        
        /**
         * Linear scan that returns the first item whose key and level both match, or null. Items
         * without those child tags keep 0, so findItem(0, 0) can match them.
         */
        public Item findItem(int key, int level)
        {
            for (Item item : items)
            {
                if (item != null && item.getKey() == key && item.getLevel() == level)
                {
                    return item;
                }
            }
            
            return null;    
        }
    
        /**
         * Returns the live list, so changes made by the caller show up in later lookups.
         */
        public List<Item> getItems()
        {
            return items;
        }
    
        public void parse(Context context, String fileName)
        {
            try 
            {
                XmlPullParser parser = Xml.newPullParser();
                // A null result means neither source could be read; parse then returns with
                // content, properties and items untouched.
                String xml = readText(context, fileName);
                
                if(xml==null) return;

                content = xml;
                
                // Parsing the in-memory string means content and the parsed state come from the
                // same text.
                parser.setInput(new StringReader(xml));
                int eventType = parser.getEventType();
                String elementTag;

                while(eventType != XmlPullParser.END_DOCUMENT)
                { 
                    if(eventType == XmlPullParser.START_TAG)
                    {
                        elementTag = parser.getName();
                        // The event after the start tag is fetched here, so each branch below sees
                        // whether the element begins with text, a child tag or its own end.
                        eventType = parser.next();
                        
                        if (StringDecoder2.decode(new byte[]{}, 195).equals(elementTag))
                        {
                            // elements with this tag are skipped
                        }
                        else
                        if (StringDecoder.decode(new byte[]{}, 165).equals(elementTag))
                        {
                            // an item element: its children are read until its closing tag
                            Item item = null;

                            // Only the matching end tag leaves this loop early. Other end tags and
                            // text between children, such as indentation, only advance the parser.
                            while(eventType != XmlPullParser.END_DOCUMENT)
                            { 
                                if(eventType == XmlPullParser.START_TAG)
                                {
                                    elementTag = parser.getName();
                                    
                                    // the event after the text is read at the end of the loop
                                    if (parser.next() == XmlPullParser.TEXT)
                                    {
                                        String text = parser.getText();
                                        
                                        if (text != null) 
                                        {
                                            text = text.trim();
                                            
                                            // The item is created lazily, so an item element with
                                            // no child text adds nothing to items.
                                            if (item == null)
                                            {
                                                item = new Item();
                                            }
                                            
                                            if (StringDecoder2.decode(new byte[]{}, 197).equals(elementTag))
                                            {
                                                // A non-numeric key or level throws
                                                // NumberFormatException. The outer catch logs it,
                                                // which ends the parse but keeps the items and
                                                // properties gathered so far.
                                                item.setKey(Integer.parseInt(text));
                                            }
                                            else
                                            if (StringDecoder2.decode(new byte[]{}, 88).equals(elementTag))
                                            {
                                                item.setLevel(Integer.parseInt(text));
                                            }
                                            else
                                            if (StringDecoder2.decode(new byte[]{}, 209).equals(elementTag))
                                            {
                                                item.setLabel(text);
                                            }
                                            else
                                            if (StringDecoder2.decode(new byte[]{}, 139).equals(elementTag))
                                            {
                                                item.setValue(text);
                                            }
                                            else
                                            if (StringDecoder2.decode(new byte[]{}, 185).equals(elementTag))
                                            {
                                                // Float.parseFloat still runs, so bad text in this
                                                // tag also ends the parse.
                                                item.setRatio(Float.parseFloat(text));
                                            }
                                        }
                                    }
                                }
                                else 
                                if(eventType == XmlPullParser.END_TAG)
                                {
                                    if (StringDecoder.decode(new byte[]{}, 128).equals(parser.getName()))
                                    {
                                        if(item != null)
                                        {
                                            // The item is added only when its closing tag is
                                            // reached; an item cut off by the end of the document
                                            // is dropped.
                                            items.add(item);
                                        }
                                        
                                        // After the break, eventType still holds this END_TAG, so
                                        // the outer loop's else branch steps past it.
                                        break;
                                    }
                                } 
 
                                eventType = parser.next();
                            }
                        }
                        else
                        if(eventType == XmlPullParser.TEXT) 
                        {
                            // Reached when an element's first event is text. For example, <name>
                            // Hello </name> stores name -> Hello. A container whose first event is
                            // whitespace before a child tag stores an empty string.
                            String text = parser.getText();
                            
                            if(text != null) 
                            {
                                text = text.trim();
                                properties.put(elementTag, text);
                            }
                        }                         
                    }
                    else
                    {
                        // Every other event, including the TEXT or END_TAG left by the branches
                        // above, is stepped over here, which keeps the outer loop moving.
                        eventType = parser.next();
                    }
                }                              
            }
            catch (Exception ex)
            {
                // Any failure is only logged and parse returns normally, so callers can tell a
                // partial parse from a full one only by the data.
                Log.e(StringDecoder.decode(new byte[]{}, 15), ex.toString());            
            }
            
            return;
        }

        public String getTitle()
        {
            return properties.get(StringDecoder.decode(new byte[]{}, 61));
        }      

        
        public String getProperty(String name)
        {
            return properties.get(name);
        }      
        
        /**
         * Tries the app's private file store first. It falls back to the bundled assets when that
         * open or read throws IOException, and returns null when both fail.
         */
        public final String readText(Context context, String fileName)
        {        
            try 
            {
                FileInputStream fis = context.openFileInput(fileName);
                // The buffer is sized from available() and filled by a single read call.
                byte[] bytes = new byte[fis.available()];
                
                fis.read(bytes);
                fis.close();
                
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String content = new String(bytes);
                return content;
            }
            catch (IOException e)
            {
                try 
                {
                    InputStream is = context.getAssets().open(fileName);
                    byte[] bytes = new byte[is.available()];
                
                    is.read(bytes);
                    is.close();
                    
                    String content = new String(bytes);
                    return content;
                }
                catch (IOException ex1)
                {
                    // The stack trace is printed, and the null return makes parse stop without
                    // changing any state.
                    ex1.printStackTrace();
                    return  null;
                }
            }                
        }

        /**
         * Like findItem but ignores level, returning the first key match in parse order.
         */
        public Item findItemByKey(int key)
        {
            for (Item item : items)
            {
                if (item != null && item.getKey() == key)
                {
                    return item;
                }
            }
            
            return null;
        }        

        /**
         * Returns null, not an empty list, when no item has the key, so callers must check for
         * null before iterating.
         */
        public List<Item> findItemsByKey(int key)
        {
            List<Item> list = null;
            
            for (Item item : items)
            {
                if (item != null && item.getKey() == key)
                {
                    if (list == null)
                    {
                        list = new ArrayList<Item>();
                    }
                    
                    list.add(item);
                }
            }
            
            return list;
        }        

        public int getItemCount()
        {
            return items.size();
        }
            
        public String getUrl()
        {
            return properties.get(StringDecoder.decode(new byte[]{}, 227));
        }
        
        public String getSummary()
        {
            return properties.get(StringDecoder.decode(new byte[]{}, 216));
        }
        
        public String getCode()
        {
            return properties.get(StringDecoder.decode(new byte[]{}, 124));
        }        
        
        public String getContent()
        {
            return content;
        }
        
        /**
         * Fields of one item element. key and level default to 0, and label and value to an empty
         * string, when their child tags are missing or hold no text.
         */
        public static class Item
        {
            public int key;
            public int level;
            public String label = "";
            public String value = "";

            public void setKey(int key)
            {
                this.key = key;
            }
        
            public int getKey()
            {
                return key;
            }

            public void setLabel(String label)
            {
                this.label = label;
            }
        
            public String getLabel()
            {
                return label;
            }
            
            public void setValue(String value)
            {
                this.value = value;
            }
        
            public String getValue()
            {
                return value;
            }
            
            public void setLevel(int value)
            {
                this.level = value;
            }
        
            public int getLevel()
            {
                return level;
            }
            
            public void setRatio(float value)
            {
            }
        }
    }
