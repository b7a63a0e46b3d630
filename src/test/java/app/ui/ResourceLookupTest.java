package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import client.ClientInfo;

/**
 * lookupName finds a service by its id among ClientInfo's entries and gives its name, or
 * "<unknown>" for an id that no service has.
 */
public class ResourceLookupTest {

    @Test
    public void namesTheServiceWithTheIdOrUnknown() {
        assertEquals(ClientInfo.instance.info.name, ResourceLookup.lookupName(ClientInfo.instance.id));
        assertEquals("<unknown>", ResourceLookup.lookupName(ClientInfo.instance.id + 1));
    }
}
