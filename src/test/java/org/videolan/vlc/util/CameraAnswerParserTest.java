/*
 * Feeds hand-written XML answers through CameraAnswerParser and checks what each parse method
 * returns: command status, info queries, current-value pairs, file lists in two formats, menus,
 * options and supported commands, plus SizeFormatter's size text. Each test builds a fresh parser,
 * except the current-values test, which reads into the parser's own map.
 */
package org.videolan.vlc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import camera.CameraCommands;
import model.CameraInfoResponse;
import model.MediaFile;
import model.ResolutionGroup;

@RunWith(RobolectricTestRunner.class)
public class CameraAnswerParserTest {
    /**
     * Adds the UTF-8 XML declaration and encodes the body as UTF-8 bytes, the stream form the
     * parse methods take.
     */
    private static InputStream xml(String body) {
        return new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void commandAndQueryAnswers() {
        // Status is kept as the raw string, so a negative code such as -256 comes back unchanged.
        assertEquals("-256", new CameraAnswerParser().parseResponse(xml("<Function><Cmd>2001</Cmd><Status>-256</Status></Function>")).getStatus());
        // Input that is not XML yields null rather than an exception.
        assertNull(new CameraAnswerParser().parseResponse(new ByteArrayInputStream("<html".getBytes())));
        CameraInfoResponse info = new CameraAnswerParser().parseInfo(xml("<Function><Cmd>3017</Cmd><Status>0</Status><Value>7</Value><String>64#32</String></Function>"));
        assertEquals("3017", info.getCmd());
        assertEquals("7", info.getValue());
        assertEquals("64#32", info.getData());
    }

    @Test
    public void currentValuesPairEachCommandWithTheStatusAfterIt() {
        CameraAnswerParser parser = new CameraAnswerParser();
        // Takes a plain string and fills currentValues, pairing each Cmd with the Status right
        // after it: 2002 gets 1 and 2007 gets 0, and the size check shows that nothing else is
        // added.
        parser.readCurrentValues("<?xml version=\"1.0\"?><Function><Cmd>2002</Cmd><Status>1</Status><Cmd>2007</Cmd><Status>0</Status></Function>");
        assertEquals("1", parser.currentValues.get("2002"));
        assertEquals("0", parser.currentValues.get("2007"));
        assertEquals(2, parser.currentValues.size());
    }

    @Test
    public void novatekFileListGivesPathUrlTypeAndTime() throws Exception {
        List<MediaFile> files = new CameraAnswerParser().parseFileList(xml("<LIST><ALLFile><File><NAME>2024_0101_120000_001.MP4</NAME>"
                + "<FPATH>A:\\CARDV\\MOVIE\\RO\\2024_0101_120000_001.MP4</FPATH><SIZE>1024</SIZE>"
                + "<TIME>2024/01/01 12:00:00</TIME><ATTR>33</ATTR></File></ALLFile>"
                + "<ALLFile><File><NAME>2024_0102_080000_002.JPG</NAME><FPATH>A:\\CARDV\\PHOTO\\2024_0102_080000_002.JPG</FPATH>"
                + "<SIZE>10</SIZE><TIME>2024/01/02 08:00:00</TIME><ATTR>32</ATTR></File></ALLFile></LIST>"));
        MediaFile video = files.get(0);
        assertEquals("2024_0101_120000_001.MP4", video.getName());
        // The drive prefix A: is dropped and backslashes become slashes before the path is
        // appended to the camera's base URL.
        assertEquals(CameraCommands.baseHttpUrl + "/CARDV/MOVIE/RO/2024_0101_120000_001.MP4", video.getUrl());
        assertEquals(1024, video.getSize());
        // ATTR is kept as a number; the MP4 entry is not a picture, while the JPG entry below is.
        assertEquals(33, video.fileType);
        assertFalse(video.isPicture);
        assertEquals("2024/01/01 12:00:00", video.dateTime);
        assertTrue(files.get(1).isPicture);
        // The two TIME values are 20 hours apart, 20 × 3,600,000 = 72,000,000 ms (written as 24 h
        // minus 4 h), while dateTime keeps the TIME text unchanged.
        assertEquals(24 * 3600_000L - 4 * 3600_000L, files.get(1).timeMillis - video.timeMillis);
    }

    @Test
    public void menusOptionsAndSupportedCommands() throws Exception {
        List<ResolutionGroup> menus = new CameraAnswerParser().parseMenus(xml("<LIST><Item><Cmd>2003</Cmd><MenuList><Option><Index>0</Index><Id>OFF</Id></Option>"
                + "<Option><Index>1</Index><Id>1MIN</Id></Option></MenuList></Item><Item><Cmd>2011</Cmd><MenuList></MenuList></Item></LIST>"));
        // Each Cmd becomes the group id and each Option's Id an entry name, in order, so index 1
        // is 1MIN.
        assertEquals(2003, menus.get(0).getId());
        assertEquals("1MIN", menus.get(0).getEntries().get(1).getName());
        // An empty MenuList gives an empty entry list, not null.
        assertEquals(0, menus.get(1).getEntries().size());
        assertEquals(4, new CameraAnswerParser().parseOptions(xml("<LIST><Item><Type>4</Type><Index>1</Index><Name>720P</Name></Item></LIST>")).get(0).getType());
        // Every Cmd of the answer comes back as an int, in document order.
        assertEquals(Arrays.asList(2001, 3010), new CameraAnswerParser().parseCommands(xml("<Function><Cmd>2001</Cmd><Cmd>3010</Cmd></Function>")));
    }

    @Test
    public void mstarDirectoryPage() throws Exception {
        MediaFile file = new CameraAnswerParser().parseMstarFiles(xml("<DCIM><file><name>/SD/Normal/F/FILE240101-120000F.MP4</name><format>mov</format>"
                + "<size>2048</size><attr>RW</attr><time>2024-01-01 12:00:00</time></file><amount>1</amount></DCIM>")).get(0);
        // fileName is the last segment of the name path, while getPath keeps the whole path.
        assertEquals("FILE240101-120000F.MP4", file.fileName);
        assertEquals("/SD/Normal/F/FILE240101-120000F.MP4", file.getPath());
        assertEquals(2048, file.getSize());
        // The mov entry counts as a video.
        assertFalse(file.isPicture);
    }

    @Test
    public void sizeText() {
        // 0 prints as a bare 0 with no unit and 512 stays in bytes; 1536 = 1.5 × 1024 gives 1.5
        // KB, and 2L << 30 = 2 × 1024³ prints as 2 GB with no trailing .0, so units step by 1024.
        assertEquals("0", SizeFormatter.format(0));
        assertEquals("512 B", SizeFormatter.format(512));
        assertEquals("1.5 KB", SizeFormatter.format(1536));
        assertEquals("2 GB", SizeFormatter.format(2L << 30));
    }
}
